/*
 * Second profile page: it takes the name, signature and head passed by PerfectDataOneActivity and
 * loads a province/sub-area list from the city.json asset. It also asks the server for the current
 * user's info, handled by PerfectDataTwoInfoCall. Each form row (submit, birthday, origin, height,
 * weight, income, education, marriage) gets a listener built with this activity. The public fields
 * hold the form state: chosen labels, indexes, gender and the two parallel city lists. The two
 * radio buttons set gender here through onClick.
 */
package com.fennovan.symerix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.calsatra.base.appbean.bean.CityBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;

import app.symerix.callback.CityListTypeToken;
import app.symerix.callback.CityPickerListener;
import app.symerix.callback.DatePickerInitListener;
import app.symerix.callback.EducationOptionsClickListener;
import app.symerix.callback.HeightOptionsClickListener;
import app.symerix.callback.IncomeOptionsClickListener;
import app.symerix.callback.MarriageOptionsClickListener;
import app.symerix.callback.PerfectDataSubmitListener;
import app.symerix.callback.PerfectDataTwoInfoCall;
import app.symerix.callback.WeightOptionsClickListener;
import com.jakewharton.rxbinding4.view.RxView;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PerfectDataTwoActivity extends BaseActivity implements View.OnClickListener {
    public TextView tv_date, tv_height, tv_income, tv_weight, tv_area, tv_education;
    public RadioButton rb_man, rb_woman;
    public TextView tv_marriage;
    /**
     * Runs parallel to cityList: entry i holds the sub-area names of cityList entry i.
     */
    public ArrayList<ArrayList<String>> subCityList = new ArrayList<>();
    public ArrayList<String> cityList = new ArrayList<>();
    public String gender = "";
    public String birthday = "";
    public String area = "";
    public String heightLabel = "";
    /**
     * Unlike the string fields that start as "", these three start as null.
     */
    public String incomeLabel, marriage;
    public String weightLabel = "", userId = "", educationLabel = "", userName = "", userAutograph = "", userHead = "";
    public String provinceName = "";
    public String cityName;
    public String herf = "346/6/1478033806106681346/2022/1/4/cb632b01-69c6-42d5-b8e3-f1ef28ad6573.png";
    public String herfTwo = "346/6/1478033806106681346/2022/1/4/3975337f-aa93-410f-9257-4a24479eb128.png";
    /**
     * Int fields start at 0, so genderIndex reads 0 before any radio tap, the same value the man
     * button sets.
     */
    public int incomeIndex, educationIndex, marriageIndex, genderIndex, heightNum, weightNum;

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_area = (TextView) findViewById(R.id.tv_name);
        tv_education = (TextView) findViewById(R.id.tv_autograph);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_height = (TextView) findViewById(R.id.tv_height);
        tv_weight = (TextView) findViewById(R.id.et_work_status);
        tv_income = (TextView) findViewById(R.id.tv_income);
        rb_man = (RadioButton) findViewById(R.id.rb_man);
        rb_woman = (RadioButton) findViewById(R.id.rb_woman);
        tv_marriage = (TextView) findViewById(R.id.skip_this_step);
        rb_man.setOnClickListener(this);
        rb_woman.setOnClickListener(this);

        tv_title.setText("完善信息");

        // The extras come from PerfectDataOneActivity; user_head holds the text "null" when no
        // picture was uploaded.
        Intent intent = getIntent();
        userName = intent.getStringExtra("user_name");
        userHead = intent.getStringExtra("user_head");
        userAutograph = intent.getStringExtra("user_autograph");
        //获取城市json解析数据
        String json = "";
        try {
            // An IOException while opening or reading only logs, leaving both city lists empty.
            InputStream is = getAssets().open("city.json");
            json = readAssetText(is);
            Gson gson = new Gson();
            //gson解析
            List<CityBean> cityBeanList = gson.fromJson(json, new CityListTypeToken(this).getType());
            //数据转化
            for (int i = 0; i < cityBeanList.size(); i++) {
                CityBean cityBean = cityBeanList.get(i);
                ArrayList<String> subName = new ArrayList<>();
                cityList.add(cityBean.getName());
                for (int j = 0; j < cityBean.getSub().size(); j++) {
                    subName.add(cityBean.getSub().get(j).getName());
                }
                subCityList.add(subName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        //展示用户的个人信息
        JSONObject requestParams = new JSONObject();
        // Sends an empty JSON object as the body; PerfectDataTwoInfoCall receives the reply.
        App.robotSend.postData("user/getUserInfo", requestParams).main(new PerfectDataTwoInfoCall(PerfectDataTwoActivity.this));

        //提交数据
        addDisposable(RxView.clicks(findViewById(R.id.btn_submit)).compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new PerfectDataSubmitListener(PerfectDataTwoActivity.this)));
        //生日
        addDisposable(RxView.clicks(findViewById(R.id.fl_birthday)).compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new DatePickerInitListener(PerfectDataTwoActivity.this)));
        //籍贯
        addDisposable(RxView.clicks(findViewById(R.id.fl_place_of_origin)).compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new CityPickerListener(PerfectDataTwoActivity.this)));
        //身高
        addDisposable(RxView.clicks(findViewById(R.id.fl_height)).compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new HeightOptionsClickListener(PerfectDataTwoActivity.this)));
        //体重
        addDisposable(RxView.clicks(findViewById(R.id.fl_job)).compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new WeightOptionsClickListener(PerfectDataTwoActivity.this)));
        //收入
        addDisposable(RxView.clicks(findViewById(R.id.fl_revenue)).compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new IncomeOptionsClickListener(PerfectDataTwoActivity.this)));
        //学历
        addDisposable(RxView.clicks(findViewById(R.id.fl_education)).compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new EducationOptionsClickListener(PerfectDataTwoActivity.this)));
        //婚姻
        addDisposable(RxView.clicks(findViewById(R.id.fl_marriage)).compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribe(new MarriageOptionsClickListener(PerfectDataTwoActivity.this)));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_perfect_data2;
    }

    /**
     * Joins lines with no separators, which keeps JSON valid because its line breaks fall between
     * tokens. On a read error it returns the text read so far, and it closes both the stream and
     * the reader whatever happens.
     */
    public String readAssetText(InputStream inputStream) {
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder stringBuilder = new StringBuilder();
        String line = null;
        try {
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The first button is drawn selected (white text on man_selected) and the second unselected
     * (dark text on modify_select). onClick swaps the argument order, so one method serves both
     * choices.
     */
    public void selectGender(RadioButton man, RadioButton woman) {
        man.setBackgroundResource(R.drawable.man_selected);
        man.setTextColor(Color.parseColor("#FFFFFF"));
        woman.setBackgroundResource(R.drawable.modify_select);
        woman.setTextColor(Color.parseColor("#4A4A4A"));
    }

    @Override
    public void onClick(View v) {
        // genderIndex (0 or 1) and the gender label are set together, so they stay in step; clicks
        // from any other view change nothing.
        switch (v.getId()) {
            case R.id.rb_man:
                selectGender(rb_man, rb_woman);
                genderIndex = 0;
                gender = "男";
                break;
            case R.id.rb_woman:
                selectGender(rb_woman, rb_man);
                genderIndex = 1;
                gender = "女";
                break;
            default:
                break;
        }
    }

}
