/*
 * Base class for the reader's screens. On each resume it reports a page start to TCAgent under the
 * subclass's simple name, reapplies night or day mode and sets window brightness from
 * QReaderConfig. On each pause it reports the matching page end. Night mode is a translucent black
 * view added straight to the WindowManager: showNightWindow and showDayWindow share mNightView and
 * mWindowManager, and onDestroy removes the overlay. The class also offers a progress dialog shown
 * and hidden through runOnUiThread, a customer-service dialog with WeChat and QQ contact actions,
 * and a plain confirm/cancel dialog.
 */
package com.bj.soft.hreader.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bj.soft.hreader.config.QReaderConfig;
import com.bj.soft.hreader.utils.HReaderBrightnessUtils;
import com.bj.soft.hreader.utils.HReaderLOG;
import com.bj.soft.hreader.utils.HReaderPhoneUtils;
import com.bj.soft.hreader.utils.HReaderResUtils;
import com.bj.soft.hreader.utils.HReaderViewUtils;
import com.bj.soft.hreader.utils.HReaderWeixinQDUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.Random;

public abstract class QReaderBaseActivity extends Activity {
	private Dialog mProgressDialog = null;
	/**
	 * Overlay view reused across night-mode toggles. It is created lazily in showNightWindow.
	 */
	private TextView mNightView = null;
	/**
	 * Only assigned in showNightWindow, so showDayWindow does nothing until night mode has been
	 * shown once.
	 */
	private WindowManager mWindowManager = null;
	/** 点击次数 */
	private long mClickCount = 0;
	private Handler mHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		HReaderLOG.E("dalongTest", "onResume");
		try {
			// getClass() gives the concrete subclass, so each screen is reported under its own
			// name. onPause closes the page under that same name.
			String activityName = this.getClass().getSimpleName();
			HReaderLOG.E("dalongTest", "onresume name---" + activityName);
			TCAgent.onPageStart(this, activityName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reapplied on every resume, so a mode changed on another screen takes effect when the
		// user returns here.
		if (QReaderConfig.getCommonNightMode()) {
			showNightWindow();
		} else {
			showDayWindow();
		}
		// Passes -1 to the brightness helper when following the system setting. Otherwise it
		// passes the level stored in QReaderConfig.
		if(QReaderConfig.isFollowSettingLight()){
			HReaderBrightnessUtils.setCurWindowBrightness(this, -1);
		}else{
			HReaderBrightnessUtils.setCurWindowBrightness(this, QReaderConfig.getScreenLight(getApplicationContext()));
		}
		
	}
	
    @Override
    protected void onPause() {
        super.onPause();
        HReaderLOG.E("dalongTest", "onPause");
        try {
        	String activityName = this.getClass().getSimpleName();
        	HReaderLOG.E("dalongTest", "pause name---" + activityName);
        	TCAgent.onPageEnd(getApplicationContext(), activityName);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	HReaderLOG.E("dalongTest", "onStop");
    	HReaderLOG.E("dalongTest", "onStop name---" + this.getClass().getSimpleName());
    }
    
    @Override
    protected void onDestroy() {
    	// Removes the overlay before the activity goes away, so the view is not left attached to
    	// the window manager.
    	showDayWindow();
    	super.onDestroy();
    	HReaderLOG.E("dalongTest", "onDestroy");
    }
	
    public void showProgressDialog(final String msg){
    	runOnUiThread(new Runnable() {
			public void run() {
				try {
					// This already runs on the UI thread, so the nested runOnUiThread in
					// hideProgressDialog runs at once. Any earlier dialog is therefore dismissed
					// before mProgressDialog is replaced.
					hideProgressDialog();
					mProgressDialog = HReaderViewUtils.progressCustomDialog(QReaderBaseActivity.this, msg, false, null);
					if(mProgressDialog != null && QReaderBaseActivity.this != null){
						// No dialog is shown for a finishing activity, but it stays stored in
						// mProgressDialog.
						if (!QReaderBaseActivity.this.isFinishing()) {
							mProgressDialog.show();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
    }
	
	public void hideProgressDialog(){
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					if (mProgressDialog != null) {
						if (mProgressDialog.isShowing()) {
							mProgressDialog.dismiss();
							mProgressDialog=null;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Builds the customer-service dialog from layout and view ids looked up by name at runtime. It
	 * fills in the given user id and the app version prefixed with "V", then wires each contact
	 * action. The confirm button and the QQ actions dismiss the dialog.
	 */
	public  void  showKfDialog(String userId){
		    View kfView = View.inflate(this,
				HReaderResUtils.getIdByName(getApplicationContext(), "layout", "hreader_kf_dialog"), null);
			Button hreader_btn_dialog_ikonw = kfView.findViewById(HReaderResUtils.getIdByName(
							getApplicationContext(), "id", "hreader_btn_dialog_ikonw"));
			Button hreader_btn_kfqq = kfView.findViewById(HReaderResUtils.getIdByName(
					getApplicationContext(), "id", "hreader_btn_kfqq"));
			
			TextView tv_current_userid=kfView.findViewById(HReaderResUtils.getIdByName(
					getApplicationContext(), "id", "tv_current_userid"));
			tv_current_userid.setText(userId);
			//复制到粘贴板
			final TextView tv_kfwx_number = kfView.findViewById(HReaderResUtils.getIdByName(
					getApplicationContext(), "id", "tv_kfwx_number"));
			TextView version=kfView.findViewById(HReaderResUtils.getIdByName(getApplicationContext(), "id", "tv_current_version"));
			version.setText("V" + HReaderPhoneUtils.getAppVersionName(this));
			//底下两个QQ点击打开聊天窗口
			final TextView tv_kfqq_number =kfView.findViewById(HReaderResUtils.getIdByName(
					getApplicationContext(), "id", "tv_kfqq_number"));
			final TextView tv_kfqq_number2 =kfView.findViewById(HReaderResUtils.getIdByName(
					getApplicationContext(), "id", "tv_kfqq_number2"));
			final Dialog dialog=HReaderViewUtils.createCustomConfirmDialog1(this, kfView,true, null);
			hreader_btn_dialog_ikonw.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(dialog!=null){
						if(dialog.isShowing()){
							dialog.dismiss();
						}
					}
				}
			});
			TextView tv_contact=kfView.findViewById(HReaderResUtils.getIdByName(
					getApplicationContext(), "id", "hreader_tv_contact_us"));
			tv_contact.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A single tap shows nothing. A second tap within 500 ms shows the channel id.
					showToastChannel();
	             
				}
			});
			// 设置客服微信下划线
			try {
				tv_kfwx_number.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				tv_kfwx_number.getPaint().setAntiAlias(true);
				tv_kfwx_number.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// 复制到粘贴板,并且启动微信
						if (!HReaderWeixinQDUtils.isInstallWeixin(getApplicationContext())) {
							Toast.makeText(getApplicationContext(), "请安装微信客户端", Toast.LENGTH_LONG).show();
							return;
						}
						// Opens WeChat, then copies the shown number so the user can paste it
						// there.
						Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
						startActivity(intent);
						String wxNumber = tv_kfwx_number.getText().toString();
						ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("Label", wxNumber);
						cmb.setPrimaryClip(clip);
						Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_LONG).show();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// 设置客服qq1电话下划线,点击打开聊天窗口
				tv_kfqq_number.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				tv_kfqq_number.getPaint().setAntiAlias(true);
				tv_kfqq_number.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if(dialog!=null){
							if(dialog.isShowing()){
								dialog.dismiss();
							}
						}
						String qqNumber = tv_kfqq_number.getText().toString();
					    // An empty number skips opening the QQ chat. The dialog has already been
					    // dismissed either way.
					    if(!TextUtils.isEmpty(qqNumber)){
					    	HReaderPhoneUtils.openChatQQ(QReaderBaseActivity.this,qqNumber);
					    }
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// 设置客服qq2电话下划线,点击打开聊天窗口
				tv_kfqq_number2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				tv_kfqq_number2.getPaint().setAntiAlias(true);
				tv_kfqq_number2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if(dialog!=null){
							if(dialog.isShowing()){
								dialog.dismiss();
							}
						}
						String qqNumber = tv_kfqq_number2.getText().toString();
						if(!TextUtils.isEmpty(qqNumber)){
							HReaderPhoneUtils.openChatQQ(QReaderBaseActivity.this,qqNumber);
					    }
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			//进行qq一键连接qq//在点击进行2个链接随机
			hreader_btn_kfqq.setOnClickListener(new OnClickListener() {
				
				@Override

				public void onClick(View v) {
					if(dialog!=null){
						if(dialog.isShowing()){
							dialog.dismiss();
						}
					}
					// nextInt(2) yields 0 or 1, which spreads one-tap contacts evenly between the
					// first and second QQ numbers.
					int randomKfIndex = new Random().nextInt(2);
					HReaderLOG.E("dalongTest","randomKfIndex:"+randomKfIndex);
					String randomKfNumber="";
					if(randomKfIndex==0){
						randomKfNumber=tv_kfqq_number.getText().toString();
					}else{
						randomKfNumber=tv_kfqq_number2.getText().toString(); 
					}
					if(!TextUtils.isEmpty(randomKfNumber)){
						HReaderPhoneUtils.openChatQQ(QReaderBaseActivity.this,randomKfNumber);
				    }
				}
			});
			dialog.show();
	}
	
	
	
	private void showToastChannel() {
		// The handler is created lazily on the main looper, so the delayed reset runs on the UI
		// thread alongside the taps.
		if (mHandler == null) {
			mHandler = new Handler(Looper.getMainLooper());
		}
		mClickCount++;
		// Example: taps at 0 ms and 300 ms make the count 2 and show the toast. With taps at 0 ms
		// and 600 ms, the count was already reset at 500 ms, so the second tap starts a new wait.
		if (mClickCount == 1) {
			// 首次点击，延迟一段时间后复位点击次数
			mHandler.postDelayed(mRunnable, 500);
		} else {
			HReaderViewUtils.toast(QReaderBaseActivity.this, QReaderConfig.getChannelId(getApplicationContext()), Toast.LENGTH_LONG);
			// 双击事件触发后复位点击次数
			mClickCount = 0;
			// Cancels the pending reset so it cannot zero a new tap sequence that starts right
			// after this toast.
			mHandler.removeCallbacks(mRunnable);
		}
	}
	
	/** 复位点击次数 */
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			mClickCount = 0;
		}
	};
	
	
	public void showNightWindow(){
		// Removes any overlay already attached first, because adding the same view to the window
		// manager twice fails.
		showDayWindow();
		if(null == mNightView){
			mNightView = new TextView(this);
			// Alpha 0xaa over black dims the screen while the content stays visible.
			mNightView.setBackgroundColor(0xaa000000);
		}
		
		// Not focusable and not touchable, so key and touch input reach the activity under the
		// overlay.
		WindowManager.LayoutParams layout = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, 
				WindowManager.LayoutParams.MATCH_PARENT, 
				WindowManager.LayoutParams.TYPE_APPLICATION, 
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
				WindowManager.LayoutParams.FLAG_FULLSCREEN |
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, 
				PixelFormat.TRANSLUCENT);
		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		
		// Anchored to the bottom of the screen and shifted up by 10 pixels through y.
		layout.gravity = Gravity.BOTTOM;
		layout.y = 10;
		
		try {
			if(null != mWindowManager){
				mWindowManager.addView(mNightView, layout);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void showDayWindow(){
	  try {
			if(null != mWindowManager){
				// removeView fails when the overlay is not attached, for example when day mode is
				// applied twice in a row; the catch absorbs that.
				mWindowManager.removeView(mNightView);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**普通对话框**/
	protected void showWxtsDialog(String showMessage, boolean cancelable, 
			final View.OnClickListener confirmClickListener, final View.OnClickListener cancelClickListener){
		// Either listener may be null. Each button runs its listener first and then dismisses the
		// dialog.
		View messageView = View.inflate(this,
				HReaderResUtils.getIdByName(getApplicationContext(), "layout", "hreader_dialog_wxts"), null);
		TextView wxts_content = messageView.findViewById(HReaderResUtils.getIdByName(getApplicationContext(), "id", "hreader_tv_show_msg"));
		wxts_content.setText(showMessage);
		Button hreader_btn_confirm = messageView.findViewById(HReaderResUtils.getIdByName(getApplicationContext(),"id", "hreader_btn_confirm"));
		Button hreader_btn_cancel = messageView.findViewById(HReaderResUtils.getIdByName(getApplicationContext(),"id", "hreader_btn_cancel"));
			
		final Dialog dialog = HReaderViewUtils.createCustomConfirmDialog1(QReaderBaseActivity.this, messageView, cancelable, null);
		hreader_btn_confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(null != confirmClickListener){
					confirmClickListener.onClick(v);
				}
				if(null != dialog){
					if(dialog.isShowing()){
						dialog.dismiss();
					}
				}
			}
		});
		hreader_btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(null != cancelClickListener){
					cancelClickListener.onClick(v);
				}
				if(null != dialog){
					if(dialog.isShowing()){
						dialog.dismiss();
					}
				}
			}
		});
		dialog.show();
			
	}
}
