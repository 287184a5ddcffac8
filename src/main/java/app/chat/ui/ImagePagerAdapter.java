package app.chat.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    public List<View> pageViews;



    public ImagePagerAdapter(List<View> views ) {
        pageViews = views;



    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        if (pageViews != null && pageViews.size() > 0) {
            return pageViews.size();
        }

        return 0;
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // instantiateItem returns the page View itself as the key, so identity is enough.
        return v == obj;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so pages are recreated on refresh
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup v, int position) {
        // A View can have only one parent, which is why destroyItem removes the same instance when
        // the page is destroyed.
        v.addView(pageViews.get(position));
        return pageViews.get(position);
    }



}
