/*
 * Opens a window with no content view and no dimming behind it, reads the job ad's account type,
 * ad id and account number from preferences, and logs whether the ad id equals the developer_name
 * string resource.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SharedPrefrencesData;

public class ShowAdJobActivity extends AppCompatActivity {

    private Activity activity;
    private LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Window mWindow = getWindow();
        // A dim amount of 0 with FLAG_DIM_BEHIND set leaves whatever is behind this window
        // undimmed.
        mWindow.setDimAmount(0f);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        activity = ShowAdJobActivity.this;

        try {

            Log.e("OnJob Show_Ads--->", "aa");


            SharedPrefrencesData.getInteger(Constants.atl_int_job_AccountType_Pre);
            final String AdsId = SharedPrefrencesData.getStringName(Constants.atl_int_job_ADS_ID);
            SharedPrefrencesData.getStringName(Constants.atl_int_job_AccountNo);

            // The match only chooses which log line is written; if getStringName returns null, the
            // call throws and the catch prints it.
            if (AdsId.equalsIgnoreCase(getString(R.string.developer_name))) {

                Log.e("OnJob Ads Id_Loca--->", "Yes");

            } else {

                Log.e("OnJob Ads Id_Loca--->", "No");

            }


        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
