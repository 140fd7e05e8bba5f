/*
 * Hosts the main screen: it switches among three fragments (home, remake, setting) under a tab
 * bar, runs a guide overlay, and drives the paid upgrade flow. On start, initView compares update
 * and app version codes, seeds preferences, counts stored card items via LitePal and attaches the
 * home fragment. It then checks pending orders and, for non-VIP users, plays a full-screen video
 * ad and may show the one-month offer dialog. The upgrade dialog leads to buy or restore, and both
 * success paths set the "isPro" preference and show a confirmation layer whose button refreshes
 * the fragments. Shared state includes the last stored layer in al, a one-second click debounce
 * timestamp in currentTime, and the card count num, which onResume compares to decide whether to
 * reload the home adapters.
 */
package com.g8z.rm1.dvp7.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.g8z.rm1.dvp7.R;
import com.g8z.rm1.dvp7.adapter.MoreAppHolder;
import com.g8z.rm1.dvp7.adapter.ProAdapter;
import com.g8z.rm1.dvp7.application.App;
import com.g8z.rm1.dvp7.base.BaseActivity;
import com.g8z.rm1.dvp7.bean.CardItem;
import com.g8z.rm1.dvp7.bean.ProBean;
import com.g8z.rm1.dvp7.bean.UserRecordInfo;
import com.g8z.rm1.dvp7.fragment.HomeFragment;
import com.g8z.rm1.dvp7.fragment.RemakeFragment;
import com.g8z.rm1.dvp7.fragment.SettingFragment;
import com.g8z.rm1.dvp7.utils.CommonUtil;
import com.g8z.rm1.dvp7.utils.PreferenceUtil;
import com.g8z.rm1.dvp7.utils.TaskDialogUtil;
import com.g8z.rm1.dvp7.view.LoopViewPager;
import com.ms.banner.Banner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import m.a.a.f;
import m.a.a.g_2;
import m.a.a.i_2;

import org.litepal.LitePal;

public class HomeActivity extends BaseActivity {
    /**
     * Set from the task argument of showProDialog; when true, buy sends the "one_13" analytics
     * event before paying and "one_14" after a successful payment.
     */
    public boolean taskPro;
    /**
     * 权益弹框
     */
    public void showProDialog(boolean task, boolean setting) {
        // Assigned before the early return below, so even when no new dialog is built, a later buy
        // call still sees the caller's task flag.
        taskPro = task;
        // Filled inside the bind callback below, which appends four entries each time it runs.
        ArrayList<ProBean> list = new ArrayList<>();
        // Returns without building a new layer when al holds a layer whose c() check is true;
        // restore, buy and hideAnyLayer use the same check before calling a() on al.
        if (al != null && al.c()) {
            return;
        }
        g_2 proLayer = g_2.a(this);
        proLayer.b(R.layout.dialog_pro_centre);
        proLayer.a(ContextCompat.getColor(this, R.color.whitecc));
        proLayer.b(false);
        proLayer.d(Gravity.BOTTOM);
        proLayer.a(R.id.iv_pro_centre_back, new int[0]);
        proLayer.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View v) {
                return f.c(v);
            }

            @Override
            public Animator outAnim(View v) {
                return f.d(v);
            }
        });
        proLayer.a(new i_2.n_2() {
            @Override
            public void bind(g_2 dialog) {
                LoopViewPager vp_pro = (LoopViewPager) dialog.c(R.id.vp_pro);

                TextView tv_pro_centre = dialog.b().findViewById(R.id.tv_pro_centre_38);
                TextView tv_18 = dialog.b().findViewById(R.id.tv_18);
                // Shows the same CommonUtil.getPrice value that buy passes to PayUtil.pay and that
                // initView passes to checkOrderForHome.
                tv_18.setText(CommonUtil.getPrice());
                ImageView iv_pro_centre_1 = (ImageView) dialog.c(R.id.iv_pro_centre_1);
                ImageView iv_pro_centre_2 = (ImageView) dialog.c(R.id.iv_pro_centre_2);
                ImageView iv_pro_centre_3 = (ImageView) dialog.c(R.id.iv_pro_centre_3);
                ImageView iv_pro_centre_4 = (ImageView) dialog.c(R.id.iv_pro_centre_4);

                // Page order is privilege images 1, 4, 3, 2; the four indicator dots
                // iv_pro_centre_1..4 match pager positions 0..3 in that order.
                ProBean top1 = new ProBean();
                top1.setSrc(R.mipmap.icon_pro_privilege_1);
                list.add(top1);

                list.add(new ProBean(R.mipmap.icon_pro_privilege_4));

                list.add(new ProBean(R.mipmap.icon_pro_privilege_3));

                ProBean top2 = new ProBean();
                top2.setSrc(R.mipmap.icon_pro_privilege_2);
                list.add(top2);

                ProAdapter pageradapter = new ProAdapter(list, HomeActivity.this);
                vp_pro.setAdapter(pageradapter);
                vp_pro.setLooperPic(true);
                // Only onPageSelected does anything: it resets all four dots to white, then
                // darkens the dot for position i. A position outside 0..3 leaves every dot white.
                vp_pro.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        iv_pro_centre_1.setBackgroundResource(R.drawable.circle_white);
                        iv_pro_centre_2.setBackgroundResource(R.drawable.circle_white);
                        iv_pro_centre_3.setBackgroundResource(R.drawable.circle_white);
                        iv_pro_centre_4.setBackgroundResource(R.drawable.circle_white);
                        if (i == 0) {
                            iv_pro_centre_1.setBackgroundResource(R.drawable.circle_black);
                        } else if (i == 1) {
                            iv_pro_centre_2.setBackgroundResource(R.drawable.circle_black);
                        } else if (i == 2) {
                            iv_pro_centre_3.setBackgroundResource(R.drawable.circle_black);
                        } else if (i == 3) {
                            iv_pro_centre_4.setBackgroundResource(R.drawable.circle_black);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                Button bt_pro_buy = (Button) dialog.c(R.id.bt_pro_buy);
                addScaleTouch(bt_pro_buy);
                // setFlags replaces the paint's existing flags, so anti-aliasing is passed
                // together with the strike-through flag to keep it.
                tv_pro_centre.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                // Original price comes from the remote config key "original_price", falling back
                // to "40", and is shown struck through next to the current price.
                tv_pro_centre.setText(BFYConfig.getOtherParamsForKey("original_price", "40") + "元");
                ConstraintLayout cl_one_month_pro = (ConstraintLayout) dialog.c(R.id.cl_one_month_pro);
                // The one-month offer block is hidden when opened from the task or setting path,
                // or once the "oneMonthPro" preference is true. INVISIBLE keeps its layout space,
                // so the rest of the dialog does not shift.
                if (task || setting) {
                    cl_one_month_pro.setVisibility(View.INVISIBLE);
                }
                if (PreferenceUtil.getBoolean("oneMonthPro", false)) {
                    cl_one_month_pro.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Opens the task dialog with type 1; the one-month dialog's update button opens it with
        // type 0.
        proLayer.a(R.id.cl_one_month_pro, new i_2.o_2() {
            @Override
            public void onClick(g_2 dialog, View view) {
                TaskDialogUtil.getInstance().showStartTaskDialog(HomeActivity.this, 1);
            }
        });
        proLayer.a(R.id.cl_theme_cancel, new i_2.o_2() {
            @Override
            public void onClick(g_2 dialog, View view) {
                dialog.a();
            }
        });
        //恢复权益
        proLayer.a(R.id.tv_restore, new i_2.o_2() {
            @Override
            public void onClick(g_2 dialog, View view) {

                // Debounce: a tap within 1000 ms of the last accepted tap is ignored. currentTime
                // is shared by the restore, agreement, privacy and buy handlers, so a tap on one
                // blocks the others for that second.
                if (System.currentTimeMillis() - currentTime < 1000) {
                    return;
                }
                currentTime = System.currentTimeMillis();

                restore();
            }
        });
        proLayer.a(R.id.tv_pro_use, new i_2.o_2() {
            @Override
            public void onClick(g_2 dialog, View v) {
                if (System.currentTimeMillis() - currentTime < 1000) {
                    return;
                }
                currentTime = System.currentTimeMillis();

                BFYMethod.openUrl(HomeActivity.this, Enum.UrlType.UrlTypeUserAgreement);
            }
        });
        proLayer.a(R.id.tv_pro_policy, new i_2.o_2() {
            @Override
            public void onClick(g_2 dialog, View v) {
                if (System.currentTimeMillis() - currentTime < 1000) {
                    return;
                }
                currentTime = System.currentTimeMillis();

                BFYMethod.openUrl(HomeActivity.this, Enum.UrlType.UrlTypePrivacy);
            }
        });
        proLayer.a(R.id.bt_pro_buy, new i_2.o_2() {
            @Override
            public void onClick(g_2 dialog, View v) {
                // dialog.a() runs before the debounce check, so it happens even for a tap that is
                // then ignored and does not start a payment.
                dialog.a();
                if (System.currentTimeMillis() - currentTime < 1000) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                // Starts payment through checkToPay, which hands off to buy.
                checkToPay(setting);
            }
        });
        // Stored before d() so the early-return check at the top of this method and the success
        // callbacks in restore and buy see this layer.
        al = proLayer;
        proLayer.d();
    }
    /**
     * Most recent layer, set by showProDialog or by the one-month dialog's bind callback; later
     * assignments replace earlier ones.
     */
    public g_2 al = null;

    /**
     * Asks the payment library to restore an earlier purchase. On success it calls a() on al when
     * its c() check passes, sets "isPro" and shows the confirmation layer; no other result is
     * handled here.
     */
    public void restore() {
        PayUtil.restorePay(this, new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                if (al != null && al.c()) {
                    al.a();
                }
                PreferenceUtil.put("isPro", true);
                showGoPro();
            }
        });
    }

    public void hideAnyLayer() {
        if (al != null && al.c()) {
            al.a();
        }
    }

    /**
     * Does nothing until homeFragment exists. When cancelCardDetele returns true the tap is
     * consumed; otherwise today's date and zeroed coordinates are stored with "isChangeDate" set,
     * and CustomsBuildActivity is opened.
     */
    public void customButtonClick() {
        if (homeFragment == null) {
            return;
        }
        boolean state = homeFragment.cancelCardDetele();
        if (!state) {
            Intent intent = new Intent();
            Calendar mCalendar = Calendar.getInstance();
            int mYear = mCalendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so March gives 2 and is stored as 3.
            int mMonth = mCalendar.get(Calendar.MONTH) + 1;
            int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            PreferenceUtil.put("isChangeDate", true);
            PreferenceUtil.put("mYear", mYear);
            PreferenceUtil.put("mMonth", mMonth);
            PreferenceUtil.put("mDay", mDay);
            // Stored as floats, matching how these keys are written here.
            PreferenceUtil.put("longitude", 0.0f);
            PreferenceUtil.put("latitude", 0.0f);
            intent.setClass(this, CustomsBuildActivity.class);
            startActivity(intent);

        }
    }

    /**
     * The analytics events only fire when taskPro was set by the last showProDialog call.
     */
    public void buy(boolean setting) {
        if (taskPro) {
            CommonUtil.tencentAnalytics(this, "one_13");
        }
        // Payment uses the same price string shown in the upgrade dialog; only the success
        // callback is handled.
        PayUtil.pay(this, CommonUtil.getPrice(), new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                if (al != null && al.c()) {
                    al.a();
                }
                PreferenceUtil.put("isPro", true);
                showGoPro();
                if (taskPro) {
                    CommonUtil.tencentAnalytics(HomeActivity.this, "one_14");
                }
            }
        });
    }

    /**
     * Sets "isPro" again, which is harmless after the callers' own put, closes the task dialog
     * layers, then shows a non-dismissable confirmation layer whose button updates the fragments.
     */
    private void showGoPro() {
        PreferenceUtil.put("isPro", true);
        TaskDialogUtil.getInstance().hideAnyLayer();
        g_2 gopro_layer = g_2.a(this);
        gopro_layer.b(R.layout.dialog_vip_pro);
        gopro_layer.a(false);
        gopro_layer.d(Gravity.BOTTOM);
        gopro_layer.a(ContextCompat.getColor(this, R.color.black99));
        gopro_layer.b(false);
        gopro_layer.a(R.id.btn_update, new i_2.o_2() {
            @Override
            public void onClick(g_2 dialog, View v) {
                dialog.a();
                homeFragment.cancelCardDetele();
                hidePro();
                settingFragment.hidePro();
                // Index 2 is the setting tab; after upgrading from there, the screen returns to
                // the home tab so both tab icons and fragment match.
                if (lastSelectedPosition == 2) {
                    toggleState(true, false, false);
                    toggleFragment(HOMEFRAGMENT);
                }
            }
        });
        gopro_layer.d();
    }
    /**
     * Returns true on every call; callers get no information about whether payment succeeded.
     */
    public boolean checkToPay(boolean setting) {
        buy(setting);
        return true;
    }
    public long currentTime = 0L;

    @Override
    public int getLayout() {
        return R.layout.activity_home;
    }

    /**
     * Indices into the list built by getFragments; the setting fragment sits at index 2 and is
     * passed as a literal.
     */
    public static final int HOMEFRAGMENT = 0;
    public static final int REMAKEFRAGMENT = 1;
    public int lastSelectedPosition = 0;
    public ArrayList<Fragment> fragments;
    public FragmentManager fm;
    /**
     * Card count used for change detection; the initial 3 is replaced in initView with the LitePal
     * count, and onResume compares it with a fresh count.
     */
    public int num = 3;

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Builds a new list on each call from the three fragment instances created with the activity,
     * in tab order 0 home, 1 remake, 2 setting.
     */
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(remakeFragment);
        fragments.add(settingFragment);
        return fragments;
    }
    public int year;   //获取当前年份
    public int month;  //获取当前月份
    public int day;    //获取当前月份的日期号码
    public int week;   //当前周

    @Override
    public void initView(Bundle savedInstanceState) {

        // Both config values are parsed with Integer.parseInt, which throws NumberFormatException
        // for non-numeric text. Example: update code 12 against app code 11 sets isOldUpdate and
        // shows the update dot.
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            App.isOldUpdate = true;
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            App.isOldUpdate = false;
        }
        // Seeds the "yellow" theme only when no theme has been stored yet.
        if (PreferenceUtil.getString("theme", "").equals("")) {
            PreferenceUtil.put("theme","yellow");
        }
        Log.e("InputActivity", "onCreat1");
        // Clears the pending-refresh flag so onResume reloads the adapters only when the card
        // count changes or the flag is set again later.
        PreferenceUtil.put("needPushAddTemp",false);
        // num must hold the real count before onResume runs, or the first resume would reload the
        // adapters needlessly.
        num = LitePal.findAll(CardItem.class).size();
        initFragment();
        // Turns off the swipe-back gesture on this screen.
        getSwipeBackLayout().setEnableGesture(false);
        Log.e("InputActivity", "onCreat2");
        // Checks for pending orders; the success callback is empty.
        PayUtil.checkOrderForHome(App.getInstance(), this, "YOUR_APP_ID", "YOUR_AUTHORITY_ID", CommonUtil.getGoodCode(), CommonUtil.getGoodName(), CommonUtil.getPrice(), true, new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
            }
        });
        Log.e("InputActivity", "onCreat3");
        Calendar mCalendar = Calendar.getInstance();
        year = mCalendar.get(Calendar.YEAR);
        month = mCalendar.get(Calendar.MONTH) + 1;
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1 gives 0..6, matching the
        // dayNames indices where 0 is Sunday.
        week = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Until "guideShow" is stored, the second guide overlay is shown; clicks then advance from
        // two to three and finish the guide.
        if (!PreferenceUtil.getBoolean("guideShow", false)) {
            csl_guide_two.setVisibility(View.VISIBLE);
        }
        // The one-month dialog is considered only for non-VIP users who have finished the guide;
        // finishing the guide resets the offer flag but does not open the dialog.
        if (!CommonUtil.isVip()) {
            if (PreferenceUtil.getBoolean("guideShow", false)) {
                isShowOneMonthDialog();
            }
        }

        // The ad callbacks are empty, so closing the ad or an ad error changes nothing on this
        // screen.
        if (!CommonUtil.isVip()) {
            BFYAdMethod.showFullScreenVideoAd(HomeActivity.this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void OnClose() {

                }

                @Override
                public void error(boolean s, String msg, int code) {

                }

                @Override
                public void onRewardSuccessShow() {

                }
            });
        }

    }

    /**
     * A stored time of "0" means none was recorded, so the offer is reset and shown. Otherwise the
     * gap count from CommonUtil.getGapCount decides: 29 shows nothing, 30 or more resets
     * "oneMonthPro" and shows the dialog.
     */
    private void isShowOneMonthDialog() {
        // Skips showing a layer on an activity that is already finishing.
        if (isFinishing()) {
            return;
        }

        if (PreferenceUtil.getString("one_month_pro_time", "0").equals("0")) {
            PreferenceUtil.put("oneMonthPro", false);
            showOneMonthDialog();
        } else {
            int gapCount = CommonUtil.getGapCount(PreferenceUtil.getString("one_month_pro_time", "0"));
            if (gapCount >= 30) {
                PreferenceUtil.put("oneMonthPro", false);
                showOneMonthDialog();
            }
        }
    }

    private void showOneMonthDialog()
    {
        g_2 oneMonthLayer = g_2.a(HomeActivity.this);
        oneMonthLayer.b(R.layout.dialog_one_month);
        oneMonthLayer.a(false);
        oneMonthLayer.b(false);
        oneMonthLayer.d(Gravity.BOTTOM);
        oneMonthLayer.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View v) {
                return f.c(v);
            }

            @Override
            public Animator outAnim(View v) {
                return f.d(v);
            }
        });
        oneMonthLayer.a(ContextCompat.getColor(this, R.color.color_4d000000));
        oneMonthLayer.a(new i_2.n_2() {
            @Override
            public void bind(g_2 dialogLayer) {
                // Replaces al with this layer, so restore, buy and hideAnyLayer then act on the
                // one-month dialog.
                al = dialogLayer;
                ConstraintLayout tv_update = (ConstraintLayout) dialogLayer.c(R.id.tv_update);
                TextView iv_data_error_close = (TextView) dialogLayer.c(R.id.iv_data_error_close);
                ImageView iv_pro_centre_1 = (ImageView) dialogLayer.c(R.id.iv_pro_centre_1);
                ImageView iv_pro_centre_2 = (ImageView) dialogLayer.c(R.id.iv_pro_centre_2);
                ImageView iv_pro_centre_3 = (ImageView) dialogLayer.c(R.id.iv_pro_centre_3);
                ImageView iv_pro_centre_4 = (ImageView) dialogLayer.c(R.id.iv_pro_centre_4);
                addScaleTouch(tv_update);
                addScaleTouch(iv_data_error_close);
                Banner mBanner = (Banner) dialogLayer.c(R.id.bannerMoreApp);
                List<Integer> mData = new ArrayList<>();
                List<ImageView> picPoint = new ArrayList<>();
                picPoint.add(iv_pro_centre_1);
                picPoint.add(iv_pro_centre_2);
                picPoint.add(iv_pro_centre_3);
                picPoint.add(iv_pro_centre_4);
                mData.add(R.mipmap.icon_one_month_bg1);
                mData.add(R.mipmap.icon_one_month_bg2);
                mData.add(R.mipmap.icon_one_month_bg3);
                mData.add(R.mipmap.icon_one_month_bg4);
                mData.add(R.mipmap.icon_one_month_bg5);
                mData.add(R.mipmap.icon_one_month_bg6);
                mData.add(R.mipmap.icon_one_month_bg7);
                mData.add(R.mipmap.icon_one_month_bg8);
                mData.add(R.mipmap.icon_one_month_bg9);
                mData.add(R.mipmap.icon_one_month_bg10);
                mData.add(R.mipmap.icon_one_month_bg11);
                // Eleven images are added above, so this branch always runs here.
                if (mData.size() > 0) {
                    List<Integer> finalList = new ArrayList<>();
                    // Picks four distinct indices out of the eleven images, so finalList has four
                    // pages to match the four dots.
                    int[] randomNum = getRandomNum(mData.size());

                    for (int i = 0; i < randomNum.length; i++) {
                        finalList.add(mData.get(randomNum[i]));
                    }

                    // An offscreen limit equal to the page count keeps all four pages attached.
                    mBanner.setPages(finalList, new MoreAppHolder()).setOffscreenPageLimit(finalList.size()).setBannerStyle(0).start();
                    if (picPoint.size() > 1) {
                        for (int i = 0; i < picPoint.size(); i++) {
                            picPoint.get(i).setVisibility(View.VISIBLE);
                        }
                        picPoint.get(0).setBackgroundResource(R.drawable.circle_black);

                        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                for (int i = 0; i < picPoint.size(); i++) {
                                    picPoint.get(i).setBackgroundResource(R.drawable.circle_white);
                                }
                                // The modulo maps any reported position onto the four dots; for
                                // example position 5 darkens dot index 1.
                                picPoint.get(position % picPoint.size()).setBackgroundResource(R.drawable.circle_black);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });
                    }
                }
            }
        });

        oneMonthLayer.a(R.id.tv_update, new i_2.o_2() {
            @Override
            public void onClick(g_2 dialog, View v) {
                // Type 0 here; the upgrade dialog's one-month block passes 1.
                TaskDialogUtil.getInstance().showStartTaskDialog(HomeActivity.this, 0);
            }
        });

        oneMonthLayer.a(R.id.iv_data_error_close, new i_2.o_2() {
            @Override
            public void onClick(g_2 dialogLayer, View view) {
                dialogLayer.a();
            }
        });

        oneMonthLayer.d();
    }

    /**
     * Draws four indices in [0, maxNum) and steps duplicates forward cyclically until each differs
     * from the earlier ones; the loops need maxNum of at least 4, and here it is 11. Example with
     * 11: draws 3, 3, 10, 3 give [1]=4, [2]=10, [3] goes 3 to 4 to 5, result 3, 4, 10, 5.
     */
    private int[] getRandomNum(int maxNum) {
        int[] resultNum = {0, 1, 2, 3};
        Random random = new Random();
        resultNum[0] = random.nextInt(maxNum);
        resultNum[1] = random.nextInt(maxNum);
        resultNum[2] = random.nextInt(maxNum);
        resultNum[3] = random.nextInt(maxNum);
        // One cyclic step is enough for [1], since it only has to differ from [0] and any maxNum
        // above 1 gives a new value.
        if (resultNum[1] == resultNum[0]) {
            resultNum[1] = (resultNum[1] + 1) % maxNum;
        }

        while (resultNum[2] == resultNum[0] || resultNum[2] == resultNum[1]) {
            resultNum[2] = (resultNum[2] + 1) % maxNum;
        }

        while (resultNum[3] == resultNum[0] || resultNum[3] == resultNum[1] || resultNum[3] == resultNum[2]) {
            resultNum[3] = (resultNum[3] + 1) % maxNum;
        }
        return resultNum;
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
    }

    @OnClick({R.id.csl_guide_one, R.id.csl_guide_two, R.id.csl_guide_three, R.id.iv_home_tab, R.id.iv_setting_tab, R.id.iv_home_remake, R.id.csl_home_tab, R.id.csl_remake_tab, R.id.csl_setting_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.csl_home_tab:
            case R.id.iv_home_tab:
                // The home tab switches even when cancelCardDetele returns true; the remake and
                // setting tabs switch only when it returns false.
                homeFragment.cancelCardDetele();
                toggleState(true, false, false);
                toggleFragment(HOMEFRAGMENT);
                break;
            case R.id.csl_remake_tab:
            case R.id.iv_home_remake:
                if (!homeFragment.cancelCardDetele()) {
                    toggleState(false, true, false);
                    toggleFragment(REMAKEFRAGMENT);
                }
                break;
            case R.id.csl_setting_tab:
            case R.id.iv_setting_tab:
                if (!homeFragment.cancelCardDetele()) {
                    toggleState(false, false, true);
                    // 2 is the setting fragment's index in fragments.
                    toggleFragment(2);
                }
                break;
            case R.id.csl_guide_one:
                csl_guide_one.setVisibility(View.GONE);
                csl_guide_two.setVisibility(View.VISIBLE);
                break;
            case R.id.csl_guide_two:
                csl_guide_two.setVisibility(View.GONE);
                csl_guide_three.setVisibility(View.VISIBLE);
                break;
            case R.id.csl_guide_three:
                csl_guide_three.setVisibility(View.GONE);
                // Once stored, later launches skip the guide and may show the one-month dialog
                // from initView.
                PreferenceUtil.put("guideShow", true);
                if (!CommonUtil.isVip()) {
                    // Same reset rules as isShowOneMonthDialog, but the dialog itself is not shown
                    // here.
                    if (PreferenceUtil.getString("one_month_pro_time", "0").equals("0")) {
                        PreferenceUtil.put("oneMonthPro", false);
                    } else {
                        int gapCount = CommonUtil.getGapCount(PreferenceUtil.getString("one_month_pro_time", "0"));
                        if (gapCount >= 30) {
                            PreferenceUtil.put("oneMonthPro", false);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

    }

    @Override
    public void onResume() {
        super.onResume();

        // red_point is hidden when an update is pending, or when the stored "PrivacyPolicy" value
        // equals the remote one; otherwise it keeps its current visibility.
        if (App.isOldUpdate) {
            red_point.setVisibility(View.GONE);
        } else {
            if(PreferenceUtil.getString("PrivacyPolicy","").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy",""))){
                red_point.setVisibility(View.GONE);
            }
        }
        // Any stored card hides the add hint on the home fragment.
        int size = LitePal.findAll(CardItem.class).size();
        if(size != 0){
            closeAddHint();
        }
        // Reloads when the count changed since the last sync or the flag was set; for example num
        // 3 and size 4 reload both adapters and set num to 4.
        if (num != size ||  PreferenceUtil.getBoolean("needPushAddTemp",false)) {
            // Returning before the flag is cleared and num is updated leaves the refresh pending
            // for the next resume; this return also skips the red-tips and hidePro steps below.
            if(homeFragment.mCardAdapterVertical == null){
                return;
            }
            PreferenceUtil.put("needPushAddTemp",false);
            Log.e("11add","ads");
            num = LitePal.findAll(CardItem.class).size();
            homeFragment.mCardAdapterVertical.updateData();
            homeFragment.mCardAdapterVertical.notifyDataSetChanged();
            homeFragment.mCardAdapter.updateData();
            homeFragment.mCardAdapter.notifyDataSetChanged();
            homeFragment.pushScrollEvent();
        }

        // Shows the remake red-tips dot; selecting the remake tab in toggleState clears both the
        // preference and the dot.
        if (PreferenceUtil.getBoolean("redTips", false)) {
            iv_red_tips.setVisibility(View.VISIBLE);
        }
        hidePro();
    }

    private void hidePro() {
        if (homeFragment != null) {
            homeFragment.hidePro();
        }

    }

    /**
     * The first true flag picks which tab icon is drawn selected. Choosing remake also scrolls
     * that fragment to the top and clears the red tips.
     */
    private void toggleState(boolean a, boolean b, boolean c) {
        if (a) {
            iv_home_tab.setBackgroundResource(R.mipmap.icon_home_s_1);
            iv_setting_tab.setBackgroundResource(R.mipmap.icon_setting_n_1);
            iv_home_remake.setBackgroundResource(R.mipmap.icon_remake_n_1_boy);
        } else if (b) {
            iv_home_tab.setBackgroundResource(R.mipmap.icon_home_n_1);
            iv_setting_tab.setBackgroundResource(R.mipmap.icon_setting_n_1);
            iv_home_remake.setBackgroundResource(R.mipmap.icon_remake_s_1_boy);
        } else if (c) {
            iv_home_tab.setBackgroundResource(R.mipmap.icon_home_n_1);
            iv_setting_tab.setBackgroundResource(R.mipmap.icon_setting_s_1);
            iv_home_remake.setBackgroundResource(R.mipmap.icon_remake_n_1_boy);
        }
        if (b) {
            if (remakeFragment != null) {
                remakeFragment.srcollTop();
            }
            PreferenceUtil.put("redTips", false);
            iv_red_tips.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the current fragment, then shows the target or adds it to the tb container the first
     * time it is chosen. commitAllowingStateLoss allows the commit even after state is saved. fm
     * and fragments come from initFragment, which must run first.
     */
    private void toggleFragment(int selectedPosition) {
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment targetFragment = fragments.get(selectedPosition);
        if (targetFragment.isAdded()) {
            transaction.hide(fragments.get(lastSelectedPosition)).show(targetFragment);
        } else {
            transaction.hide(fragments.get(lastSelectedPosition)).add(R.id.tb, targetFragment);
        }
        transaction.commitAllowingStateLoss();
        // Updated after the commit, so the next switch hides the fragment shown now.
        lastSelectedPosition = selectedPosition;
    }


    /**
     * Only the home fragment is attached here; remake and setting are added on first selection by
     * toggleFragment.
     */
    private void initFragment() {
        fragments = getFragments();
        fm = getSupportFragmentManager();
        toggleState(true, false, false);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.tb, fragments.get(HOMEFRAGMENT));
        transaction.commit();
        lastSelectedPosition = HOMEFRAGMENT;
    }

    @BindView(R.id.csl_guide_one)
    public ConstraintLayout csl_guide_one;
    @BindView(R.id.csl_guide_two)
    public ConstraintLayout csl_guide_two;
    @BindView(R.id.csl_guide_three)
    public ConstraintLayout csl_guide_three;
    @BindView(R.id.iv_home_tab)
    public RadioButton iv_home_tab;
    @BindView(R.id.iv_setting_tab)
    public RadioButton iv_setting_tab;
    @BindView(R.id.iv_home_remake)
    public RadioButton iv_home_remake;
    @BindView(R.id.iv_red_tips)
    public ImageView iv_red_tips;

    @BindView(R.id.iv_home_show_add)
    public ImageView iv_home_show_add;
    @BindView(R.id.tb)
    public FrameLayout tb;
    /**
     * Indexed by week, where 0 is Sunday.
     */
    public String[] dayNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    /**
     * Created with the activity; getFragments and all tab switches use these same instances.
     */
    public HomeFragment homeFragment = new HomeFragment();
    public SettingFragment settingFragment = new SettingFragment();
    public RemakeFragment remakeFragment = new RemakeFragment();

    public void changeTheme() {


    }

    public void updateTheme() {

    }

    @BindView(R.id.red_point)
    public TextView red_point;
    public long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {//如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();//更新mExitTime
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling never runs.
            // Example: a press at 0 ms shows the toast, a press at 1500 ms finishes, a press at
            // 2500 ms shows the toast again.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void closeAddHint() {
        homeFragment.closeAddHint();
    }
    /**
     * Besides hiding the hint, asks the home fragment to delete by the given type.
     */
    public void closeAddHint(int type) {
        homeFragment.closeAddHint();
        homeFragment.delete(type);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        TaskDialogUtil.getInstance().destroy();
    }

    /**
     * The extras use different key names from the parameters: name goes under "Title", age under
     * "Remake", birthDay under "PhotoAddress", birthAddress under "RemakeAddress", birthTime under
     * "Time". Request code 111 is the one onActivityResult handles.
     */
    public void intentGo(String name, String age, String birthDay, String birthAddress, String birthTime, int photoShareType) {

        Intent intent1 = new Intent(this, AddDetailSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Title", name);
        bundle.putString("Remake", age);
        bundle.putString("PhotoAddress", birthDay);
        bundle.putString("RemakeAddress", birthAddress);
        bundle.putString("Time", birthTime);
        bundle.putInt("photoShareType", photoShareType);
        intent1.putExtras(bundle);
        startActivityForResult(intent1, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code. The remake UI is refreshed, and when the last UserRecordInfo
        // has a non-empty photo address and "clickRemakeItem" is 0, that photo becomes the remake
        // background.
        if (requestCode == 111) {
            if(remakeFragment != null){
                remakeFragment.pushUI();
                UserRecordInfo userRecordInfo = LitePal.findLast(UserRecordInfo.class);
                if (userRecordInfo != null) {
                    if (!userRecordInfo.getPhotoAddress().equals("")) {
                        int itemType = PreferenceUtil.getInt("clickRemakeItem", 0);
                        if (itemType == 0) {
                            remakeFragment.pushPhotobg(userRecordInfo.getPhotoAddress());
                        }
                    }
                }

            }
            Log.e("返回值", "111");
        }
    }

    /**
     * Shows the home add hint and sends event 444 to the home fragment.
     */
    public void showAddHint() {
        homeFragment.showAddHint();
        homeFragment.pushEvent(444);
        Log.e("asf1as","11");
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and permissions[0] picks the entry point. A phone-state
        // grant requests storage if missing, a storage grant requests the camera if missing, and a
        // camera grant opens the feedback page. A denial at any stage falls through to the camera
        // case and ends in the "权限不足" toast.
        if (permissions.length > 0) {
            if (requestCode == 1) {
                switch (permissions[0]) {
                    case Manifest.permission.READ_PHONE_STATE:
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                return;
                            }
                        }
                        // falls through to the camera check
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                                return;
                            }
                        }
                        // falls through to open the feedback page
                    case Manifest.permission.CAMERA:
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            BFYMethod.openUrl(this, Enum.UrlType.UrlTypeFeedBack);
                            return;
                        }
                        Toast.makeText(this, "权限不足", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }

    }

    /**
     * Delegates the card refresh to the home fragment.
     */
    public void updateCard() {
        homeFragment.updateCard();
    }


}
