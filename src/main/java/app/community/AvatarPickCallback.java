package app.community;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class AvatarPickCallback implements e.o.a.a.e1.g_2 {
    public final MineFragment mineFragment;

    public AvatarPickCallback(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void b(List result) {
        String selectedAvatarUrl;
        result.addAll(result);
        LocalMedia selectedMedia = (LocalMedia) result.get(0);
        if (selectedMedia.g != null) {
            selectedAvatarUrl = selectedMedia.g;
        } else {
            selectedAvatarUrl = selectedMedia.c;
        }
        mineFragment.pickedPath = selectedAvatarUrl;
        try {
            mineFragment.uploadAvatar(new File(mineFragment.pickedPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a() {
    }
}
