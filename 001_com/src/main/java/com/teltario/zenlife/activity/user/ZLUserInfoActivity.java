package com.teltario.zenlife.activity.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.account.ZlAccountProvider;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.actionsheet.ListActionSheet;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.MultipartRequest;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import backup.account.remote.AccountService;
import de.greenrobot.event.EventBus;
import will.utils.BitmapUtils;
import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.PhotoPicker;
import will.utils.StringUtils2;
import will.utils.network.RequestManager;

public class ZLUserInfoActivity extends Activity {

	private static RequestManager networkQueue = RequestManager.getInstance();

	ZLSubTitleLayout titleLayout;
	ImageView userPhoto;
	TextView userName;
	View modifyNameButton;
	ImageView modifyNameIcon;
	TextView userScore;

	EditText nickNameInput;

	TextView mobileText;
	View bindMobileLayout;
	TextView bindMobileButton;

	EditText emailInput;
	TextView genderText;
	TextView birthdayText;
	EditText cityInput;


	Button modifyPwdButton;
	Button logoutButton;

	View thirdInfoLayout;
	ImageView thirdLoginIcon;
	TextView thirdLoginTips;

	private PhotoPicker photoPicker;

	private DatePickerDialog datePickerDialog;
	AccountService remoteService;

	private ZenlifePrefs prefs = ZenlifePrefs.getInstance();
	//用户状态：true 编辑状态 ; false 非编辑状态
	private boolean editing = false;
	/**
	 * Filled in asynchronously once the bind started by logout() completes, and set back to null
	 * on disconnect; until then remoteService stays null.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
			remoteService = AccountService.AccountServiceStub.asInterface(iBinder);
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			remoteService = null;
		}
	};

	private void initViews() {
		titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
		titleLayout.setBackgroundColor(getResources().getColor(R.color.zl_block_title_bg));
		userPhoto = (ImageView) findViewById(R.id.userInfoPhoto);
		userName = (TextView) findViewById(R.id.userInfoName);
		modifyNameButton = findViewById(R.id.userInfoModifyName);
		modifyNameIcon = (ImageView) findViewById(R.id.modifyNameIcon);
		userScore = (TextView) findViewById(R.id.userInfoScore);
		nickNameInput = (EditText) findViewById(R.id.userInfoNickName);
		mobileText = (TextView) findViewById(R.id.userInfoMobileTxt);
		bindMobileLayout = findViewById(R.id.userInfoBindMobile);
		bindMobileButton = (TextView) findViewById(R.id.bindMobileBtn);
		emailInput = (EditText) findViewById(R.id.userInfoEmail);
		genderText = (TextView) findViewById(R.id.userInfoGender);
		birthdayText = (TextView) findViewById(R.id.userInfoBirthday);
		cityInput = (EditText) findViewById(R.id.userInfoCity);
		modifyPwdButton = (Button) findViewById(R.id.userInfoModifyPwdBtn);
		logoutButton = (Button) findViewById(R.id.userInfoLogout);
		thirdInfoLayout = findViewById(R.id.thirdInfoLayout);
		thirdLoginIcon = (ImageView) findViewById(R.id.thirdLoginIcon);
		thirdLoginTips = (TextView) findViewById(R.id.thirdLoginTips);

		modifyPwdButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				changePassword();
			}
		});
		userPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pickPhoto();
			}
		});
		logoutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				logout();
			}
		});
		genderText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (editing) {
					pickGender();
				}
			}
		});
		birthdayText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (editing) {
					pickBirthday();
				}
			}
		});

		userName.setOnFocusChangeListener(focusListener);
		nickNameInput.setOnFocusChangeListener(focusListener);
		emailInput.setOnFocusChangeListener(focusListener);
		cityInput.setOnFocusChangeListener(focusListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setTheme(R.style.Custom_Material_Light_NoActionBar_BlueStatusBar);
		} else {
			setTheme(R.style.Custom_Holo_Light_NoActionBar);
		}
		setContentView(R.layout.zl_activity_user_info);

		initViews();

		titleLayout.setLightTheme();
		titleLayout.setTitleAndBack(getString(R.string.zl_user_info),
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						CommonUtils.hideKeyboard(ZLUserInfoActivity.this);
						if (editing) {
							confirmExit();
						} else {
							finish();
						}
					}
				});
		titleLayout.setActionButton(getString(R.string.zl_edit),
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						toggleEdit();
					}
				});

		photoPicker = PhotoPicker.create(this);
	}

	@Override
	public void onBackPressed() {
		if (editing) {
			confirmExit();
		} else {
			super.onBackPressed();
		}
	}

	public void confirmExit() {
		// Leaving without a prompt is allowed only when every edited field matches the stored user
		// after trimming. A null email, birthday or city on the user counts as the empty string,
		// and gender is compared as the converted code rather than as display text.
		if (AppState.getUser().getNickname().equals(nickNameInput.getText().toString().trim()) &&
				emailInput.getText().toString().trim().equals(AppState.getUser().getEmail() == null ? "" : AppState.getUser().getEmail()) &&
				AppState.getUser().getGender() == User.convertStrToGender(genderText.getText().toString().trim()) &&
				birthdayText.getText().toString().trim().equals(AppState.getUser().getBirthday() == null ? "" : AppState.getUser().getBirthday()) &&
				cityInput.getText().toString().trim().equals(AppState.getUser().getCity() == null ? "" : AppState.getUser().getCity())) {
			finish();
		} else {
			NetworkUtils2.showConfirmDialog(this, AlertDialog.THEME_HOLO_LIGHT
							, getString(R.string.zl_user_info_back)
							, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									finish();
								}
							}
					);
		}
	}


	public void changePassword() {
		CommonUtils.hideKeyboard(this);
		if (AppState.getUser().isPasswordIsSet()) {
			ZLActivityManager.modifyPwd(this);
		} else {
			ZLActivityManager.setPwd(this);
		}
	}

	public void pickPhoto() {
		if (editing) {
			nickNameInput.requestFocusFromTouch();
			CommonUtils.hideKeyboard(this);
		}
		photoPicker.showPicker();
	}


	public void logout() {
		CommonUtils.hideKeyboard(this);
		NetworkUtils2.showConfirmDialog(this, AlertDialog.THEME_HOLO_LIGHT
						, getString(R.string.zl_logout_warn)
						, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								ProgressDialogHelper.showProgress(ZLUserInfoActivity.this,
										getString(R.string.zl_user_logout),
										getString(R.string.zl_logouting),
										true,
										new DialogInterface.OnDismissListener() {
											@Override
											public void onDismiss(DialogInterface dialog) {
												ApiUtils.cancelRequests(this);
											}
										}
								);
								// The package is set explicitly because an implicit intent cannot
								// be used with bindService on Android 5.0 and later.
								Intent intent = new Intent("com.teltario.zenlife.action.LogInOutService");
								intent.setPackage("asus.com.backup");
								// The bind is started before the request so the connection can
								// complete while the request is in flight; the service is only
								// notified if it has connected by the time the response arrives.
								bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
								ApiUtils.postRequest2(ZlUserUrls.getProfileUrl(),
										new Response.Listener<JSONObject>() {
											@Override
											public void onResponse(JSONObject response) {
												ProgressDialogHelper.dismissProgress();
												ApiResponse<String> result = new ApiResponse<String>(response,
														new TypeToken<String>() {
														});
												// A response the server marks as failed still shows
												// its message and then falls through to log out
												// locally. Only a network error keeps the session.
												if (!result.success) {
													NetworkUtils2.showToast(ZLUserInfoActivity.this, result.getMessage());
												}

												// The local session is cleared before the backup
												// service is notified, and the service gets empty
												// account strings.
												clearUserSession(ZLUserInfoActivity.this, prefs);
												try {
													if (remoteService != null) {
														remoteService.notifyAccountAction("", "", "com.teltario.zenlife.action.logout");
														Log.d("UserState", "Logout success.");
													} else {
														Log.d("UserState", "Logout failure.");
													}
												} catch (RemoteException e) {
													e.printStackTrace();
												} catch (Exception e) {
													e.printStackTrace();
												}
												// The unbind happens only on the success path, after
												// the notify attempt, so it pairs with the bind
												// above.
												unbindService(serviceConnection);
												finish();
											}
										},
										new Response.ErrorListener() {
											@Override
											public void onErrorResponse(VolleyError error) {
												ProgressDialogHelper.dismissProgress();
												NetworkUtils2.showToast(ZLUserInfoActivity.this,
														getString(R.string.error_network_timeout));
											}
										},
										this);
							}
						}
				);
	}

	/**
	 * This is static so other screens can run the same local logout. It resets the cached app
	 * state and albums, posts event 12, drops the cached head image and cover image, and writes
	 * the reset values into account row _id=1.
	 */
	public static void clearUserSession(Context context, ZenlifePrefs prefManager) {
		AppState.lastRefreshTime = 0;
		AppState.mobileInfo = null;
		AppState.clearUserSession();
		ZenLifeDatabase.clearAlbums();
		EventBus.getDefault().post(new Event<Void>(12));

		prefManager.removeKeySync("user_head_img");
		prefManager.clearCoverImg();
		prefManager.clearCoverImgUpdateTime();
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = ZlAccountProvider.buildAccountValues("0",
				"",
				"");
		try {
			resolver.update(ZlAccountProvider.ACCOUNT_URI,
					values,
					"_id=?",
					new String[]{String.valueOf(1)});
		} catch (SecurityException s) {//no permissions provider
			s.printStackTrace();
		}


	}

	private void modifyName() {
		ZLActivityManager.modifyName(this);
	}

	private void bindMobile() {
		ZLActivityManager.bindMobile(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The listener is installed on the first result and reused after that. It must be set
		// before the result is handed to the picker so that the picked photo reaches it.
		if (photoPicker != null) {
			if (photoPicker.getOnPhotoPickedListener() == null) {
				photoPicker.setOnPhotoPickedListener(new PhotoPicker.OnPhotoPickedListener() {
					@Override
					public void onPhotoPicked(final Bitmap photo) {
						if (photo != null) {
							ProgressDialogHelper.showProgress(ZLUserInfoActivity.this,
									getString(R.string.zl_user_photo),
									getString(R.string.zl_data_submiting),
									true,
									new DialogInterface.OnDismissListener() {
										@Override
										public void onDismiss(DialogInterface dialog) {
											ApiUtils.cancelRequests(this);
										}
									}
							);
							MultipartRequest request = new MultipartRequest(ZlUserUrls.getSubscriptionUrl(),
									new Response.Listener<JSONObject>() {
										@Override
										public void onResponse(JSONObject response) {
											ProgressDialogHelper.dismissProgress();
											Log.d("ZLUserInfoActivity", response.toString());
											ApiResponse<String> result = new ApiResponse<String>(response,
													new TypeToken<String>() {
													});

											if (!result.success) {
												NetworkUtils2.showToast(ZLUserInfoActivity.this,
														result.getMessage());
											} else {
												userPhoto.setImageBitmap(BitmapUtils.getRoundedBitmap(photo, 360.0F));
												// The stored user is fetched again with
												// isChange=true so the new head image path can be
												// logged.
												loadHeadImage(true);
												// This cached base64 JPEG is what refreshUserInfo
												// checks to decide between the local copy and a
												// network load.
												prefs.putStringAsync("user_head_img",
														CommonUtils.bitmapToBase64(photo, Bitmap.CompressFormat.JPEG));
												AppWidgetHelper.refreshUserInfo(ZLController.appContext);
											}
										}
									},
									new Response.ErrorListener() {
										@Override
										public void onErrorResponse(VolleyError error) {
											ProgressDialogHelper.dismissProgress();
											NetworkUtils2.showToast(ZLUserInfoActivity.this,
													getString(R.string.error_network_timeout));
										}
									},
									photo);
							networkQueue.addRequest(request, ZLUserInfoActivity.this);
						}
					}
				});
			}// end if (photoPicker.getOnPhotoPickedListener() == null)
			photoPicker.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending requests for this activity are cancelled so their callbacks do not touch views
		// after destroy.
		ApiUtils.cancelRequests(this);
	}

	private void refreshUserInfo() {
		User user = AppState.getUser();
		if (user == null) {
			NetworkUtils2.showToast(this, getString(R.string.error_no_login));
			finish();
		} else {

			// Accounts from qq, sinaweibo or wechat that have no password get a greyed,
			// unclickable button. Other accounts without a password are offered the set-password
			// action.
			if (user.isPasswordIsSet()) {
				modifyPwdButton.setText(R.string.zl_modify_pwd);
			} else if (user.getAuthType().equalsIgnoreCase("qq")
					|| user.getAuthType().equalsIgnoreCase("sinaweibo")
					|| user.getAuthType().equalsIgnoreCase("wechat")) {
				modifyPwdButton.setText(R.string.zl_modify_pwd);
				modifyPwdButton.setBackground(getResources().getDrawable(R.drawable.zl_btn_gry));
				modifyPwdButton.setClickable(false);
			} else {
				modifyPwdButton.setText(R.string.zl_user_init_pwd);
			}
			// An empty cached image means nothing is stored locally yet, so the head image is
			// loaded from the server instead.
			String base64 = prefs.getString("user_head_img");
			//如果用户没有设置头像;系统从网络中直接获取;
			if (StringUtils2.isEmpty(base64)) {
				loadHeadImage(false);
			} else {
				CommonUtils.loadHeadImage("user_head_img", userPhoto);
			}
			userName.setText(user.getName());
			userScore.setText("" + user.getPoints());
			nickNameInput.setText(user.getNickname());
			cityInput.setText(user.getCity() == null ? "" : user.getCity());
			birthdayText.setText(user.getBirthday());
			emailInput.setText(user.getEmail() == null ? "" : user.getEmail());
			genderText.setText(user.getGenderStr());
			mobileText.setText(user.getMobile());
			// Only temporary users get the add-name prompt and click action. For everyone else the
			// name row is locked and the input focus is set to match the edit state.
			if (user.isTemporary()) {
				updateNameRow(false);
			} else {
				updateNameRow(true);
				updateInputFocus();
			}
			// The row is always passed false, so the bind or rebind action is always shown; its
			// label depends on whether a mobile number is stored.
			updateMobileRow(false);

			if (StringUtils2.isEmpty(user.getAuthType()) || user.getAuthType().equalsIgnoreCase("normal")) {
				thirdInfoLayout.setVisibility(View.GONE);
			} else {
				thirdInfoLayout.setVisibility(View.VISIBLE);
				if (user.getAuthType().equalsIgnoreCase("qq")) {
					thirdLoginIcon.setImageResource(R.drawable.zl_login_qq_small);
					thirdLoginTips.setText(getResources().getText(R.string.zl_user_third_login_qq_tips));
				} else if (user.getAuthType().equalsIgnoreCase("wechat")) {
					thirdLoginIcon.setImageResource(R.drawable.zl_login_webchat_small);
					thirdLoginTips.setText(getResources().getText(R.string.zl_user_third_login_webchat_tips));
				} else if (user.getAuthType().equalsIgnoreCase("sinaweibo")) {
					thirdLoginIcon.setImageResource(R.drawable.zl_login_sina_small);
					thirdLoginTips.setText(getResources().getText(R.string.zl_user_third_login_sinaweibo_tips));
				}

			}
		}
	}

	private void updateNameRow(boolean isSetName) {
		// user name is ok, so hide the edit button.
		if (isSetName) {
			modifyNameIcon.setVisibility(View.GONE);
			modifyNameButton.setOnClickListener(null);
		} else {
			modifyNameIcon.setVisibility(View.VISIBLE);
			userName.setText(R.string.zl_user_name_add_prompt);
			modifyNameButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					modifyName();
				}
			});
		}
	}

	private void updateMobileRow(boolean isSetMobile) {
		if (isSetMobile) {
			bindMobileButton.setVisibility(View.GONE);
			bindMobileLayout.setOnClickListener(null);
		} else {
			bindMobileButton.setVisibility(View.VISIBLE);
			if (StringUtils2.isEmpty(AppState.getUser().getMobile())) {
				mobileText.setText(R.string.zl_user_no_bind_mobile);
				bindMobileButton.setText(R.string.zl_user_bind_mobile);
			} else {//有已经绑定的手机号
				bindMobileButton.setText(R.string.zl_user_rebind_mobile);
			}
			bindMobileLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					bindMobile();
				}
			});
		}
	}

	/**
	 * On success this downloads the head image and reloads it from the user_head_img key. When
	 * isChange is true, the change is logged only if the returned virtual path is non-empty.
	 * Errors are ignored and the current image stays.
	 */
	private void loadHeadImage(final boolean isChange) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("for", ApiUrls.UserApi.LoginStage.info.name());
		params.put("userId", AppState.getUserId());
		ApiUtils.postJsonMap(ZlUserUrls.getUserUrl(AppState.getUserId()),
				params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						ApiResponse<User> result = new ApiResponse<User>(jsonObject, new TypeToken<User>() {
						});
						if (result.getSuccess()) {
							if (isChange) {//如果是改变头像;检查新头像的有效性
								User old = result.getData();
								if (!StringUtils2.isEmpty(old.getHeadImgVirtualPath())) {//新设置的头像是可以使用的
									UserLogUtils.logHeadImageChange(old.getHeadImgVirtualPath(), ZLUserInfoActivity.this);
								}
							}
							AppState.downloadHeadImage(result.getData().getHeadImg());
							CommonUtils.loadHeadImage("user_head_img", userPhoto);
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
					}
				},
				this);
	}

	/**
	 * The first tap enters edit mode. A later tap validates and saves, and leaves edit mode only
	 * when validation passes.
	 */
	public void toggleEdit() {
		setEditMode(true);
	}

	public void setEditMode(boolean validateForEditMode) {
		if (!editing) {
			titleLayout.setActionText(getString(R.string.zl_save));
			editing = true;
			updateInputFocus();
			nickNameInput.requestFocus();
			nickNameInput.requestFocusFromTouch();
			CommonUtils.showKeyboard(this);
		} else {
			nickNameInput.requestFocusFromTouch();
			CommonUtils.hideKeyboard(this);

			// If validation fails, editing stays true so the field error remains visible. On
			// success the state flips before submitting so the inputs are locked while the request
			// runs.
			if (validateForEditMode && validateInputs()) {
				titleLayout.setActionText(getString(R.string.zl_edit));
				editing = false;
				updateInputFocus();
				submitUserInfo();
			}
		}
	}

	private void submitUserInfo() {

		final User user = AppState.getUser();
		if (user != null) {
			ProgressDialogHelper.showProgress(this,
					getString(R.string.zl_user_info),
					getString(R.string.zl_data_submiting),
					true,
					new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialogInterface) {
							ApiUtils.cancelRequests(this);
							// Dismissing the progress dialog, including cancelling it, also ends
							// edit mode.
							editing = false;
						}
					});

			Map<String, String> params = new HashMap<String, String>();
			if (user.isTemporary()) {
				params.put("name", user.getName());
			}
			params.put("for", "");
			// Each call builds a fresh User from the current views. The values agree with each
			// other only because nothing changes the views between these calls.
			params.put("nickname", collectUserInputs().getNickname());
			params.put("mobile", collectUserInputs().getMobile());
			params.put("email", collectUserInputs().getEmail());
			params.put("gender", "" + collectUserInputs().getGender());
			params.put("birthday", collectUserInputs().getBirthday());
			params.put("newcity", collectUserInputs().getCity());

			// Besides the params map, the URL is also built from the collected inputs.
			ApiUtils.postJsonMap(ZlUserUrls.getUpdateUserUrl(collectUserInputs()),
					params,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							ProgressDialogHelper.dismissProgress();
							ApiResponse<User> result = new ApiResponse<User>(response,
									new TypeToken<User>() {
									});

							if (!result.success) {
								NetworkUtils2.showToast(ZLUserInfoActivity.this, result.getMessage());
							} else {
								NetworkUtils2.showToast(ZLUserInfoActivity.this,
										getString(R.string.zl_user_info_update_success));
								User newUser = result.getData();
								AppState.saveUser(newUser);
								// The server's returned user replaces the stored one, and event 19
								// tells other listeners about the change.
								EventBus.getDefault().post(new Event<Void>(19));
							}
						}
					},
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError volleyError) {
							ProgressDialogHelper.dismissProgress();
							NetworkUtils2.showToast(ZLUserInfoActivity.this,
									getString(R.string.error_network_timeout));
						}
					},
					this);
		}
	}

	/**
	 * Only temporary users send a name. The mobile number is not editable here and comes from the
	 * stored user, with null becoming "".
	 */
	private User collectUserInputs() {

		final User temp = new User();

		if (AppState.getUser().isTemporary()) {
			temp.setName(userName.getText().toString().trim());
			temp.setTemporary(true);
		}
		temp.setNickname(nickNameInput.getText().toString().trim());
		temp.setMobile((AppState.getUser().getMobile() == null ? "" : AppState.getUser().getMobile()));
		temp.setEmail(emailInput.getText().toString().trim());
		temp.setGender(User.convertStrToGender(genderText.getText().toString().trim()));
		temp.setBirthday(birthdayText.getText().toString().trim());
		temp.setCity(cityInput.getText().toString().trim());

		return temp;
	}

	/**
	 * Fields are checked in order and only the first failure gets focus and an error. An empty
	 * email is accepted; a non-empty one must pass the email check.
	 */
	private boolean validateInputs() {
		boolean result = false;

		if (NetworkUtils2.isEmpty(nickNameInput)) {
			nickNameInput.requestFocus();
			nickNameInput.setError(getString(R.string.error_invalid_nickname));
		} else if (!TextUtils.isEmpty(emailInput.getText().toString()) && !CommonUtils.isValidEmail(emailInput.getText().toString())) {
			emailInput.requestFocus();
			emailInput.setError(getString(R.string.error_invalid_email));
		} else {
			result = true;
		}
		return result;
	}

	private void updateInputFocus() {

		// The name is never editable inline; it changes only through the modify-name screen.
		setFocusableState(userName, false);
		applyEditState(nickNameInput);
		applyEditState(emailInput);
		applyEditState(cityInput);
	}

	public void pickGender() {
		CommonUtils.hideKeyboard(this);

		ListActionSheet.show(this,
				getString(R.string.zl_user_gender),
				new String[]{
						getString(R.string.zl_user_gender_male),
						getString(R.string.zl_user_gender_female)},
				null,
				new ListActionSheet.OnMenuSelectListener() {
					@Override
					public void onSelect(int which) {
						// The gender code is the index plus one, so index 0 gives 1 and index 1
						// gives 2. An index of 2 leaves the text unchanged.
						if (which != 2) {
							genderText.setText(User.convertGenderToStr(1 + which));
						}
					}
				});
	}

	public void pickBirthday() {
		if (!editing) {
			return;
		}

		CommonUtils.hideKeyboard(this);

		String birthday = birthdayText.getText().toString();
		final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// When the text is empty or cannot be parsed, the picker opens at 1980-01-01. Calendar
		// months are zero-based, so 0 is January.
		Calendar date = new GregorianCalendar(1980, 0, 1);
		if (!TextUtils.isEmpty(birthday)) {
			try {
				date.setTime(formatter.parse(birthday));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		new DatePickerDialog(this,
				AlertDialog.THEME_HOLO_LIGHT,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker datePicker, int year, int month, int day) {
						// The picker's month is zero-based, as GregorianCalendar expects. For
						// example, year 1990, month 4 and day 7 are written as "1990-05-07", which
						// pickBirthday can parse back.
						Calendar date = new GregorianCalendar(year, month, day);
						birthdayText.setText(formatter.format(date.getTime()));
					}
				},
				date.get(Calendar.YEAR),
				date.get(Calendar.MONTH),
				date.get(Calendar.DAY_OF_MONTH)
		).show();
	}

	private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View view, boolean focused) {
			onFocusChanged((EditText) view, focused);
		}
	};

	public void onFocusChanged(EditText view, boolean focused) {
		if (focused) {
			// On focus the caret moves to the end of the text; empty fields are left as they are.
			if (view.getText().length() > 0) {
				view.requestFocusFromTouch();
				view.setSelection(view.getText().length());
			}
		}
	}

	public void applyEditState(TextView tv) {
		setFocusableState(tv, editing);
	}

	public void setFocusableState(TextView tv, boolean isFocusable) {
		tv.setFocusable(isFocusable);
		tv.setFocusableInTouchMode(isFocusable);
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume so changes made on the name, mobile or password screens show
		// up on return.
		refreshUserInfo();
		MobclickAgent.onPageStart(AppState.PAGE_PERSONAL_INFO);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// 关闭软键盘：
		CommonUtils.hideKeyboard(this);
		MobclickAgent.onPageEnd(AppState.PAGE_PERSONAL_INFO);
		MobclickAgent.onPause(this);
	}
}
