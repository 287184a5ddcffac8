/*
 * Builds and sends a report about a user or a post. The report target and type come from the
 * Intent, and up to three photos are picked one slot at a time with PictureSelector. A reason is
 * chosen from a fixed list in a picker dialog, and a free-text description is typed in. The images
 * list is shared by pickImage and the submit handler. Each slot's remove button tag holds the path
 * of the photo shown there, so replacing a slot's photo can drop the old path before adding the
 * new one. Submit posts a JSON body to "report/add" only when the description is non-empty.
 */
package com.fennovan.symerix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;
import com.fennovan.symerix.widget.ContainsEmojiEditText;

import app.symerix.callback.ReportCallback;
import app.symerix.callback.ReportImageClickListener;
import app.symerix.callback.ReportReasonPickerListener;
import com.bigkoo.pickerview.configure.PickerOptions;
import app.util.SingletonImageLoader;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReportActivity extends BaseActivity implements View.OnClickListener {
    public TextView reportTitle, reasonLabel, typeLabel;
    public ImageView photoView1, photoView2, photoView3, removeButton1, removeButton2, removeButton3;
    public ContainsEmojiEditText descriptionEdit;
    public RelativeLayout reasonLayout, submitLayout;

    /**
     * 0 marks a user report and any other value gets the other type label; the value is sent
     * unchanged as "reportType".
     */
    public int reportType;
    /**
     * Sent as "reason" on submit; nothing in this class assigns it, so it starts at 0.
     */
    public int reason;
    /**
     * Paths of the photos currently shown, in the order they were added. Replacing a slot's photo
     * moves its entry to the end. The list is sent as the "images" array, which is empty when no
     * photo was picked.
     */
    public List<String> images = new ArrayList<>();
    /**
     * Read from Intent extras and sent unchanged; either is null when its extra was not supplied.
     */
    public String reportedUserId, dynamicId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        reportedUserId = intent.getStringExtra("reportedUserId");
        dynamicId = intent.getStringExtra("dynamicId");
        // getIntExtra falls back to 0 when the extra is missing, so a missing type is treated as a
        // user report.
        reportType = intent.getIntExtra("reportType", 0);

        reportTitle = findViewById(R.id.main_title);
        photoView1 = findViewById(R.id.report_image1);
        photoView2 = findViewById(R.id.report_image2);
        photoView3 = findViewById(R.id.report_image3);
        removeButton1 = findViewById(R.id.remove_image1);
        removeButton2 = findViewById(R.id.remove_image2);
        removeButton3 = findViewById(R.id.remove_image3);
        typeLabel = findViewById(R.id.tv_report_type);
        reasonLabel = findViewById(R.id.tv_report_reason);
        descriptionEdit = findViewById(R.id.et_report_description);
        reasonLayout = findViewById(R.id.rl_select_reason);
        submitLayout = findViewById(R.id.rl_button);

        reportTitle.setText("举报");
        if (reportType == 0) {
            typeLabel.setText("用户");
        } else {
            typeLabel.setText("动态");
        }

        // The same placeholder goes in all three slots until a photo replaces it.
        Glide.with(this).load(R.mipmap.icon_default_avatar).into(photoView1);
        Glide.with(this).load(R.mipmap.icon_default_avatar).into(photoView2);
        Glide.with(this).load(R.mipmap.icon_default_avatar).into(photoView3);

        photoView1.setOnClickListener(this);
        photoView2.setOnClickListener(this);
        photoView3.setOnClickListener(this);
        reasonLayout.setOnClickListener(this);
        submitLayout.setOnClickListener(this);

        // Shows a toast when the description gets long; this listener never trims or blocks the
        // text.
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            public CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text as it was before this edit, so afterTextChanged tests the
                // pre-edit length. For example, the toast appears on an edit made while the field
                // already held 301 characters.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 拿到EditText光标开始位置
                int editStart = descriptionEdit.getSelectionStart();
                // 拿到EditText光标结束位置
                int editEnd = descriptionEdit.getSelectionEnd();
                // 之前的文本字符串长度大于300
                if (temp.length() > 300) {
                    // 提示
                    Toast.makeText(ReportActivity.this, "你输入的字数已经超过了！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //点击editText以外关闭软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null) {
                try {
                    if (v instanceof EditText) {
                        // Computes the focused EditText's rectangle. For example, left 40 and
                        // width 600 give right 640, so a tap at x 700 falls outside it.
                        int[] l = {0, 0};
                        v.getLocationInWindow(l);
                        int left = l[0];
                        int top = l[1];
                        int bottom = top + v.getHeight();
                        int right = left + v.getWidth();
                        //点击EditText的事件，忽略它。
                        if (ev.getRawX() < left || ev.getRawX() > right
                                || ev.getRawY() < top
                                || ev.getRawY() > bottom) {
                            // The touch landed outside the focused field, so its window token is
                            // used to hide the soft keyboard.
                            IBinder token = v.getWindowToken();
                            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                } catch (Exception e) {
                    // Any exception is logged and swallowed, and the event is still dispatched.
                    e.printStackTrace();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * type is the slot number 1 to 3 passed from onClick; any other value matches no case, so the
     * result is dropped.
     */
    public final void pickImage(int type) {
        // 配置图片选择参数
        PictureSelector selector = PictureSelector.create(this);
        PictureSelectionModel model = new PictureSelectionModel(selector, 1);
        // Exactly one image per pick, compressed at quality 80.
        model.maxSelectNum(1);
        model.minSelectNum(1);
        model.imageEngine(SingletonImageLoader.getInstance());
        model.isCompress(true);
        model.compressQuality(80);
        model.isWeChatStyle(true);
        // The selection comes back through this callback rather than through onActivityResult.
        model.forResult(1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onResult(List<LocalMedia> result) {
                result.addAll(result);
                // Only the first selected item is used.
                LocalMedia singlePhoto = result.get(0);
                // Prefers the Android Q copy path when it is present and falls back to the real
                // path otherwise.
                String photoUrl = singlePhoto.getAndroidQToPath() != null ? singlePhoto.getAndroidQToPath() : singlePhoto.getRealPath();
                switch (type){
                    case 1:
                        Glide.with(ReportActivity.this).asDrawable().load(new File(photoUrl)).into(photoView1);
                        removeButton1.setVisibility(View.VISIBLE);
                        removeButton1.setOnClickListener(new ReportImageClickListener(ReportActivity.this));
                        // 该格原有的照片被换下，不再随举报发送
                        images.remove(removeButton1.getTag());
                        // The tag keeps this slot's current path for the next replacement. For
                        // example, if the slot held a.jpg and b.jpg is picked, images goes from
                        // [a.jpg] to [] to [b.jpg]. On the first pick the tag is null and the
                        // remove call finds nothing.
                        removeButton1.setTag(photoUrl);
                        images.add(photoUrl);
                        break;
                    case 2:
                        Glide.with(ReportActivity.this).asDrawable().load(new File(photoUrl)).into(photoView2);
                        removeButton2.setVisibility(View.VISIBLE);
                        removeButton2.setOnClickListener(new ReportImageClickListener(ReportActivity.this));
                        // 该格原有的照片被换下，不再随举报发送
                        images.remove(removeButton2.getTag());
                        // Same bookkeeping as slot 1, using removeButton2's tag.
                        removeButton2.setTag(photoUrl);
                        images.add(photoUrl);
                        break;
                    case 3:
                        Glide.with(ReportActivity.this).asDrawable().load(new File(photoUrl)).into(photoView3);
                        removeButton3.setVisibility(View.VISIBLE);
                        removeButton3.setOnClickListener(new ReportImageClickListener(ReportActivity.this));
                        // 该格原有的照片被换下，不再随举报发送
                        images.remove(removeButton3.getTag());
                        // Same bookkeeping as slot 1, using removeButton3's tag.
                        removeButton3.setTag(photoUrl);
                        images.add(photoUrl);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; image results arrive through the picker callback instead.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report_image1: {
                pickImage(1);
                break;
            }
            case R.id.report_image2: {
                pickImage(2);
                break;
            }
            case R.id.report_image3: {
                pickImage(3);
                break;
            }

            case R.id.rl_select_reason: {
                // The order of the labels fixes the picker's order. The listener gets the same
                // list, so a selected index maps back to its label.
                List<String> list = new ArrayList<>();
                list.add("广告");
                list.add("色情");
                list.add("欺诈");
                list.add("违禁品");
                list.add("未成年");
                list.add("政治言论");
                list.add("人身攻击");
                list.add("垃圾内容");
                list.add("肖像和内容侵权");
                list.add("其他");

                ReportReasonPickerListener listener = new ReportReasonPickerListener(this, list);
                PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
                options.context = this;
                options.optionsSelectListener = listener;
                // Single-column picker; the second and third option lists are null.
                app.common.PickerDialogs.showPicker(options, list, null, null);
                break;
            }

            case R.id.rl_button: {
                // The body is built before validation, but it is only posted when the description
                // passes the check below.
                JSONObject params = new JSONObject();
                String description = getInputText(R.id.et_report_description);
                params.put("description", description);
                params.put("dynamicId", dynamicId);
                // The live images list is put in the body, so its current paths are what gets
                // serialized.
                params.put("images", images);
                params.put("reason", reason);
                params.put("reportType", reportType);
                params.put("reportedUserId", reportedUserId);

                // Submits only when StringUtils.isNotEmpty accepts the description. Otherwise the user is asked to
                // enter one and nothing is sent.
                if (StringUtils.isNotEmpty(description)) {
                    App.http.postData("report/add", params).main(new ReportCallback(this));
                } else {
                    showToast("请输入举报描述");
                }

                break;
            }
        }
    }
}
