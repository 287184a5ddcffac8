/*
 * Generates an 89 by 89 QR code for a fixed URL with ZXing, shows it in download_image through
 * Glide, and binds the two share buttons' click streams to listener objects that receive this
 * activity. shareImageToWx doubles a bitmap and sends it to WeChat as an image message for a
 * caller-chosen scene. captureWindow returns the window's drawing cache as a bitmap.
 */
package com.fennovan.symerix.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.Lifecycle;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import app.symerix.callback.InviteFriendsFirstClickListener;
import app.symerix.callback.InviteFriendsSecondClickListener;
import com.jakewharton.rxbinding4.view.RxView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 邀请好友
 */
public class InviteFriendsActivity extends BaseActivity {

    public ImageView wxSessionButton;
    public ImageView wxTimelineButton;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        wxSessionButton = findViewById(R.id.wx_session_button);
        wxTimelineButton =  findViewById(R.id.wx_timeline_button);
        ConstraintLayout constraintLayout   = findViewById(R.id.root_layout);


        ImageView downloadImage = findViewById(R.id.download_image);

        TextView title = findViewById(R.id.title);
        title.setText("邀请好友");

        // The QR payload. Because this literal is non-empty, the isEmpty check below always passes
        // and a code is always generated.
        String url = "https://app.lovematch.example";

        Bitmap qrCodeBitmap = null;

        if (!TextUtils.isEmpty(url)) {
            //生成二维码
            try {
                // Each literal below is non-empty, so all three hints are always set: UTF-8 text,
                // error-correction level H, and a margin of 2.
                Hashtable<EncodeHintType, String> hints = new Hashtable<>();
                //设置字符集
                if (!TextUtils.isEmpty("UTF-8"))
                    hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                //设置纠错等级
                if (!TextUtils.isEmpty("H"))
                    hints.put(EncodeHintType.ERROR_CORRECTION, "H");
                //设置外边距
                if (!TextUtils.isEmpty("2"))
                    hints.put(EncodeHintType.MARGIN, "2");
                // Requests an 89 by 89 matrix, and the loops below read exactly that range.
                BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 89, 89, hints);
                // Row-major buffer: cell (x, y) goes to index y * 89 + x, so x = 3, y = 2 lands at
                // 181. Set modules become opaque black and the rest opaque white.
                int[] pixels = new int[89 * 89];
                for (int y = 0; y < 89; y++) {
                    for (int x = 0; x < 89; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * 89 + x] = 0xff000000;
                        } else {
                            pixels[y * 89 + x] = 0xffffffff;
                        }
                    }
                }
                // setPixels copies the buffer with a stride of 89, one row per 89 ints.
                qrCodeBitmap = Bitmap.createBitmap(89, 89, Bitmap.Config.ARGB_8888);
                qrCodeBitmap.setPixels(pixels, 0, 89, 0, 0, 89, 89);
            } catch (WriterException e) {
                // If encoding fails, the bitmap stays null and that null is what Glide is given.
                e.printStackTrace();
                qrCodeBitmap = null;
            }
        }

        // Disk caching is off for this in-memory bitmap, which is built again each time initData
        // runs.
        Glide.with(this)
                .asDrawable()
                .load(qrCodeBitmap)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(downloadImage);

        // Each click stream is tracked by addDisposable and also cut off at ON_DESTROY. The
        // session and timeline buttons get separate listener classes.
        addDisposable(RxView.clicks(wxSessionButton)
                .compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new InviteFriendsSecondClickListener(this)));
        addDisposable(RxView.clicks(wxTimelineButton)
                .compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new InviteFriendsFirstClickListener(this)));

    }

    /**
     * Scales by 2 in both directions with filtering, so 89 by 89 becomes 178 by 178. It wraps the
     * copy as a WeChat image message and sends it, and scene is passed through unchanged.
     */
    public final void shareImageToWx(Bitmap imageData, int scene) {

        Bitmap b = imageData;

        int width = b.getWidth();
        int height = b.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(2, 2);// 使用后乘
        Bitmap newb = Bitmap.createBitmap(b, 0, 0, width, height, matrix, true);

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXImageObject imageObject = new WXImageObject(newb);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The id is the prefix plus the current millisecond time, so calls made in different
        // milliseconds get different ids.
        req.transaction = new StringBuilder("imgshareappdata").append(System.currentTimeMillis()).toString();
        req.message = mediaMessage;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Enables the decor view's drawing cache and returns that cached bitmap of the whole window;
     * the cache stays enabled afterwards.
     */
    public static Bitmap captureWindow(Activity act) {

        act.getWindow().getDecorView().setDrawingCacheEnabled(true);

        Bitmap shareBitmap = act.getWindow().getDecorView().getDrawingCache();
        return shareBitmap;
    }

}
