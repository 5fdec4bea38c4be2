/*
 * Drives a customer-service chat session on top of the generic message fragment. It tracks a
 * numeric session status and turns it into the title, the top tip bar, the evaluation entry and
 * the robot input mode, and it blocks sending while a staff request is pending. setArguments must
 * run before the fragment is added. onActivityCreated then registers the session, notification and
 * online-status observers, builds the bottom views and decides the first status, and onDestroy
 * unregisters them. Status changes come from updateSessionStatus, applyStatusChange (run by
 * SessionStatusTask) and FragmentSessionListener, and each ends in refreshTopTip.
 */
package com.qiyukf.unicorn.activity;

import android.Manifest;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.nim.uikit.UikitCache;
import com.qiyukf.nim.uikit.common.util.sys.ScreenUtil;
import com.qiyukf.nim.uikit.session.SessionCustomization;
import com.qiyukf.nim.uikit.session.fragment.MessageFragment;
import com.qiyukf.nimlib.NimRuntime;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.auth.AuthServiceObserver;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.util.NetworkUtil;
import com.qiyukf.nimlib.util.SharedPrefsUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.activity.evaluate.EvaluationDialog;
import com.qiyukf.unicorn.activity.evaluate.EvaluationHelper;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.permission.PermissionHelper;
import com.qiyukf.unicorn.protocol.LoginManager;
import com.qiyukf.unicorn.protocol.attach.notification.OrderDetailAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.QueueAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.QueueAttachment.StaffInfo;
import com.qiyukf.unicorn.protocol.attach.notification.StatusNotice;
import com.qiyukf.unicorn.protocol.attach.request.SessionRequest;
import com.qiyukf.unicorn.session.MessageSender;
import com.qiyukf.unicorn.session.SessionManager;
import com.qiyukf.unicorn.storage.SessionPrefs;
import com.qiyukf.unicorn.util.ToastHelper;

import java.util.List;

public class ServiceMessageFragment extends MessageFragment {

	// 会话状态：2 请求客服中，3 客服离线，4 排队中，5 商品无效，-1 出错
	int sessionStatus;

	/**
	 * The constructor creates this once, so the same instance is passed when registering and when
	 * unregistering.
	 */
	private Observer<CustomNotification> customNotificationObserver;

	private Observer<StatusCode> onlineStatusObserver;

	/**
	 * Staff handed over by FragmentSessionListener.onStaffAssigned and passed to requestStaff in
	 * updateSessionStatus.
	 */
	StaffInfo queuedStaff;

	/**
	 * Static, so every fragment instance shares it; OrderDetailTask compares it with the session's
	 * order id so each order's product card is sent once.
	 */
	static long lastSentOrderId;

	/**
	 * Null until onActivityCreated finds a bottom container; every use checks for null first.
	 */
	EvaluationHelper evaluationHelper;

	/**
	 * Reloaded from the arguments on each updateSessionStatus call and read by OrderDetailTask.
	 */
	ConsultSource consultSource;

	/**
	 * The container passed to setArguments; if that overload was not used it is null, and no
	 * evaluation or robot-switch views are built.
	 */
	private ViewGroup bottomContainer;

	public ServiceMessageFragment() {
		// A value of 0 means no status has been decided yet; updateSessionStatus turns it into 1
		// when no other case applies.
		sessionStatus = 0;
		customNotificationObserver = new CustomNotificationHandler(this);
		onlineStatusObserver = new OnlineStatusHandler(this);
	}

	/**
	 * Called with true in onActivityCreated and with false in onDestroy; unregistering only
	 * matches if the same observer objects are passed both times.
	 */
	private void registerObservers(boolean register) {
		if (register) {
			UnicornImpl.getSessionManager().sessionListener = new FragmentSessionListener(this);
		} else {
			UnicornImpl.getSessionManager().sessionListener = null;
		}
		SessionManager sessionManager = UnicornImpl.getSessionManager();
		sessionManager.messageObserving = register;
		sessionManager.applyMessageObserving();

		NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
		NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
	}

	/**
	 * Takes the status from the first case that matches. If findMessage(sessionId) finds a
	 * message, staff is requested again when the source names a staff or group, otherwise the
	 * status is 7. A non-empty queue gives 4. A successful requestStaff gives 2, unless the status
	 * is already 2 or 3. Session state 1 gives 6, and the first run gives 1; otherwise the old
	 * value stays. Example: status 0, no message, queue 0, requestStaff false and state 0 gives 1.
	 * Returns true for 2 or 7.
	 */
	final boolean updateSessionStatus() {
		int oldStatus = sessionStatus;
		// The arguments must already hold "source" from setArguments; a null source sends a found
		// message to status 7.
		consultSource = (ConsultSource) getArguments().getSerializable("source");
		UnicornImpl.getSessionManager().consultSource = consultSource;

		IMMessage debugMessage = UnicornImpl.getSessionManager().findMessage(sessionId);
		if (debugMessage != null) {
			if (consultSource != null && (consultSource.staffId > 0 || consultSource.groupId > 0)) {
				((QueueAttachment) debugMessage.getAttachment()).pending = false;
				NIMClient.getService(MsgService.class).updateIMMessageStatus(debugMessage, true);
				if (UnicornImpl.getSessionManager().requestStaff(sessionId, false, null)) {
					sessionStatus = 2;
				}
			} else {
				sessionStatus = 7;
			}
		} else if (UnicornImpl.getSessionManager().getQueueCount() > 0) {
			sessionStatus = 4;
		} else if (sessionStatus != 2 && sessionStatus != 3
				&& UnicornImpl.getSessionManager().requestStaff(sessionId, false, queuedStaff)) {
			sessionStatus = 2;
		} else if (UnicornImpl.getSessionManager().getSessionState(sessionId) == 1) {
			sessionStatus = 6;
		} else if (oldStatus == 0) {
			sessionStatus = 1;
		}

		// The tip is redrawn only when the status changed, so repeated calls with the same result
		// leave the UI alone.
		if (sessionStatus != oldStatus) {
			refreshTopTip(null);
		}

		return sessionStatus == 2
				|| sessionStatus == 7;
	}

	/**
	 * Reads a comma-separated list of session ids saved under YSF_MSG_SESSION_ID and sends a
	 * SessionRequest with code 2 for each id, each with its own SessionCallback; for "a,b" two
	 * requests go out. An empty or null value sends nothing.
	 */
	private void resendCachedMessages() {
		String sessionIds = SessionPrefs.getString("YSF_MSG_SESSION_ID");
		if (!TextUtils.isEmpty(sessionIds)) {
			SessionPrefs.setString(null);
			String[] ids = TextUtils.split(sessionIds, ",");
			for (String sessionId : ids) {
				MessageSender.send(new SessionRequest(sessionId, 2), false).setCallback(new SessionCallback(this, sessionId));
			}
		}
	}

	/**
	 * Writes the tip only while attached and in status 4, so a queue count that arrives after
	 * queueing has ended is ignored.
	 */
	final void showQueueCount(int queueCount) {
		if (getActivity() == null) {
			return;
		}
		if (sessionStatus == 4) {
			tipsLabel.setVisibility(View.VISIBLE);
			String tip = getActivity().getString(R.string.ysf_service_in_queue, queueCount);
			tipsLabel.setText(tip);
		}
	}

	/**
	 * Maps the notice code to a status: 201 to 3, 203 to 4, 204 to 5, 200 to 6 when
	 * getSessionState is 1 and to 1 otherwise, and any other code to -1. The notice message is
	 * then passed to refreshTopTip, where only status 3 shows it.
	 */
	final void applyStatusChange(StatusNotice statusNotice) {
		if (statusNotice.code == 201) {
			sessionStatus = 3;
		} else if (statusNotice.code == 203) {
			sessionStatus = 4;
		} else if (statusNotice.code == 204) {
			sessionStatus = 5;
		} else if (statusNotice.code == 200) {
			sessionStatus = (UnicornImpl.getSessionManager().getSessionState(sessionId) == 1 ? 6 : 1);
			if (sessionStatus == 1) {
				// On reaching 1, the product card goes out 250 ms later through OrderDetailTask,
				// which also checks the order id.
				postDelayed(new OrderDetailTask(this), 250L);
			}
		} else {
			sessionStatus = -1;
		}

		refreshTopTip(statusNotice.message);
	}

	/**
	 * Returns early when detached. It resets the title from the arguments each time, then lets the
	 * status pick the tip: 2 hides it and shows the requesting title, 3 shows the message or an
	 * offline text, -1 shows a retry link or a timeout text depending on the network, 4 shows the
	 * queue count, 5 shows the invalid-product text, and any other value hides it.
	 */
	final void refreshTopTip(String statusMessage) {
		if (getActivity() == null) {
			return;
		}
		getActivity().setTitle(getArguments().getString("title"));

		if (sessionStatus == 2) {
			tipsLabel.setVisibility(View.GONE);
			getActivity().setTitle(R.string.ysf_requesting_staff);
		} else if (sessionStatus == 3) {
			tipsLabel.setVisibility(View.VISIBLE);
			tipsLabel.setText(TextUtils.isEmpty(statusMessage) ? getString(R.string.ysf_service_offline) : statusMessage);
		} else if (sessionStatus == -1) {
			tipsLabel.setVisibility(View.VISIBLE);
			if (NetworkUtil.isNetAvailable(getActivity())) {
				SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.ysf_some_error_happened));
				SpannableString ss = new SpannableString(getString(R.string.ysf_retry_connect));
				// The span covers the whole retry text, so a tap anywhere on it calls
				// updateSessionStatus through RetryConnectSpan.
				ss.setSpan(new RetryConnectSpan(this), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				ssb.append(ss);
				tipsLabel.setText(ssb);
			} else {
				tipsLabel.setText(R.string.ysf_request_timeout);
			}
		} else if (sessionStatus == 4) {
			showQueueCount(UnicornImpl.getSessionManager().getQueueCount());
		} else if (sessionStatus == 5) {
			tipsLabel.setVisibility(View.VISIBLE);
			tipsLabel.setText(R.string.ysf_service_product_invalid);
		} else {
			tipsLabel.setVisibility(View.GONE);
		}

		if (evaluationHelper != null) {
			// The helper's evaluated flag is true only in status 1.
			evaluationHelper.evaluated = sessionStatus == 1;
			if (evaluationHelper.evaluated) {
				long orderId = UnicornImpl.getSessionManager().getOrderId(evaluationHelper.sessionId);
				// When the stored order id differs from the manager's current one, the current id
				// is written under "YSF_SESSION_ID/" plus the session id, and the session's int
				// and boolean entries are reset to 0 and false. For example, stored 4 and current
				// 5 writes 5 and resets both entries.
				if (SessionPrefs.getLong(evaluationHelper.sessionId) != orderId) {
					String key = "YSF_SESSION_ID/" + evaluationHelper.sessionId;
					SharedPrefsUtil.putLong(SessionPrefs.getContext(), key, orderId);
					SessionPrefs.putInt(evaluationHelper.sessionId, 0);
					SessionPrefs.putBoolean(evaluationHelper.sessionId, false);
				}
			}
			evaluationHelper.refresh();
		}

		// Status 2 leaves the bottom views and the input mode as they were while staff is being
		// requested.
		if (sessionStatus != 2) {
			if (bottomContainer != null) {
				// The evaluation entry shows in every status except 6. In 6 the robot switch shows
				// instead, but only when the session info exists and has robotSwitchEnabled and
				// robotOnline both equal to 1.
				boolean showEvaluation = sessionStatus != 6;
				bottomContainer.findViewById(R.id.ysf_evaluation_container).setVisibility(showEvaluation ? View.VISIBLE : View.GONE);

				boolean showRobotSwitch = false;
				if (!showEvaluation) {
					SessionManager.SessionInfo sessionInfo = UnicornImpl.getSessionManager().sessionInfoMap.get(sessionId);
					showRobotSwitch = sessionInfo != null && sessionInfo.robotSwitchEnabled == 1 && sessionInfo.robotOnline == 1;
				}
				bottomContainer.findViewById(R.id.ysf_robot_switch_container).setVisibility(showRobotSwitch ? View.VISIBLE : View.GONE);
			}

			// Status 6 puts both the input panel and the message list into robot mode; any other
			// status except 2 takes them out of it.
			inputPanel.switchRobotMode(sessionStatus == 6);
			messageListPanel.robotMode = sessionStatus == 6;
		}
	}

	@Override
	public boolean isAllowSendMessage() {
		if (updateSessionStatus()) {
			ToastHelper.show(R.string.ysf_send_message_disallow_as_requesting);
			return false;
		}
		return super.isAllowSendMessage();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		registerObservers(true);

		if (getActivity() != null && bottomContainer != null) {
			View evaluationLayout = View.inflate(getActivity(), R.layout.ysf_evaluation_layout, null);
			// Whatever the container held is removed, so it holds only the evaluation layout.
			bottomContainer.removeAllViews();
			bottomContainer.addView(evaluationLayout);

			evaluationHelper = new EvaluationHelper(getActivity(), evaluationLayout.findViewById(R.id.ysf_evaluation_container), sessionId);

			evaluationLayout.findViewById(R.id.ysf_robot_switch_container).setOnClickListener(new RobotSwitchClickListener(this));
		}

		UICustomization uiCustomization = UnicornImpl.getOptions().uiCustomization;
		if (uiCustomization != null) {
			// A color of 0 counts as not set, and so does a text size of 0 or less.
			if (uiCustomization.topTipBarBackgroundColor != 0) {
				tipsLabel.setBackgroundColor(uiCustomization.topTipBarBackgroundColor);
			}
			if (uiCustomization.topTipBarTextColor != 0) {
				tipsLabel.setTextColor(uiCustomization.topTipBarTextColor);
			}
			if (uiCustomization.topTipBarTextSize > 0) {
				tipsLabel.setTextSize(uiCustomization.topTipBarTextSize);
			}

			// titleBarStyle 1 swaps the star image and the evaluation and robot-switch label
			// colors to the light variants.
			if (bottomContainer != null && uiCustomization.titleBarStyle == 1) {
				ImageView evaluationStar = (ImageView) bottomContainer.findViewById(R.id.ysf_evaluation_star);
				evaluationStar.setImageResource(R.drawable.ysf_evaluation_star_level_list_light);

				ColorStateList textColor = getResources().getColorStateList(R.color.ysf_title_bar_text_color_light_selector);
				((TextView) bottomContainer.findViewById(R.id.ysf_evaluation_text)).setTextColor(textColor);
				((TextView) bottomContainer.findViewById(R.id.ysf_robot_switch_label)).setTextColor(textColor);
			}
		}

		FragmentActivity activity = getActivity();
		if (activity != null) {
			// If any of the four permissions is missing, all four are requested together.
			boolean granted = PermissionHelper.getInstance().isGranted(activity, Manifest.permission.RECORD_AUDIO)
					&& PermissionHelper.getInstance().isGranted(activity, Manifest.permission.CAMERA)
					&& PermissionHelper.getInstance().isGranted(activity, Manifest.permission.READ_PHONE_STATE)
					&& PermissionHelper.getInstance().isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (!granted) {
				PermissionHelper.getInstance().requestPermissions(activity, new String[]{
						Manifest.permission.RECORD_AUDIO,
						Manifest.permission.CAMERA,
						Manifest.permission.READ_PHONE_STATE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE});
			}
		}

		NIMClient.getService(AuthService.class).changeSaverMode(1);

		resendCachedMessages();

		boolean update = true;
		// With unread messages, the status is checked only when a last message exists and
		// MessageSender reports its status as other than 2. For example, 3 unread with a last
		// status of 2 skips the check. With no unread messages the check always runs.
		if (Unicorn.getUnreadCount() > 0) {
			IMMessage message = NIMClient.getService(MsgService.class).queryLastMessage(sessionId, sessionType);
			update = (message != null && MessageSender.getMessageStatus(message) != 2);
		}
		if (update) {
			updateSessionStatus();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		ScreenUtil.refresh(getActivity());
		super.onConfigurationChanged(newConfig);
		// An open evaluation dialog has its layout adjusted and is shown again under the new
		// configuration.
		if (evaluationHelper != null && evaluationHelper.dialog != null) {
			EvaluationDialog dialog = evaluationHelper.dialog;
			dialog.adjustLayout();
			if (dialog.isShowing()) {
				dialog.show();
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// Undoes the registration from onActivityCreated and clears the consult source held by the
		// session manager.
		registerObservers(false);
		UnicornImpl.getSessionManager().consultSource = null;
		UikitCache.clear();
		// Cancels any evaluation dialog before the fragment goes away.
		if (evaluationHelper != null && evaluationHelper.dialog != null) {
			evaluationHelper.dialog.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			messageListPanel.reload();
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onReceiveMessage(List<IMMessage> messages) {
		IMMessage message = messages.get(0);
		boolean newMessage = message.getSessionType() == SessionTypeEnum.Ysf && sessionId.equals(message.getSessionId());
		if (newMessage) {
			resendCachedMessages();
			if (SessionPrefs.getInt(sessionId) != -1 && evaluationHelper != null) {
				evaluationHelper.refresh();
			}
		}
	}

	/**
	 * A null detail is ignored. When show equals 1, the card is built as a local custom message to
	 * account "-1", marked success, passed to sendMessage and added to the list at once; otherwise
	 * the attachment goes through MessageSender.send.
	 */
	public void sendOrderDetailMessage(ProductDetail productDetail) {
		if (productDetail == null) {
			return;
		}

		OrderDetailAttachment attachment = new OrderDetailAttachment();
		attachment.title = productDetail.getTitle();
		attachment.desc = productDetail.getDesc();
		attachment.picture = productDetail.getPicture();
		attachment.url = productDetail.getUrl();
		attachment.show = productDetail.getShow();
		attachment.note = productDetail.getNote();
		if (productDetail.getShow() == 1) {
			IMMessage message = MessageBuilder.createCustomMessage("-1", SessionTypeEnum.Ysf, attachment);
			message.setStatus(MsgStatusEnum.success);
			NIMClient.getService(MsgService.class).sendMessage(message, false);
			messageListPanel.onMsgSend(message);
		} else {
			MessageSender.send(attachment, false);
		}
	}

	/**
	 * Must run before the fragment is added, as ServiceMessageActivity does. It fills the argument
	 * bundle that the base fragment and updateSessionStatus read, and keeps the container for the
	 * evaluation views.
	 */
	public void setArguments(String title, ConsultSource consultSource, ViewGroup bottomContainer) {
		if (!Unicorn.isServiceAvailable()) {
			LoginManager loginManager = UnicornImpl.getInstance().loginManager;
			if (NimRuntime.getLoginInfo() == null) {
				loginManager.setState(0);
			}
		}

		Bundle arguments = getArguments();
		if (arguments == null) {
			arguments = new Bundle();
			setArguments(arguments);
		}

		this.bottomContainer = bottomContainer;

		arguments.putString("title", title);
		arguments.putSerializable("source", consultSource);
		// Account "-1" matches the target that sendOrderDetailMessage uses for local product
		// cards.
		arguments.putString("account", "-1");
		arguments.putSerializable("type", SessionTypeEnum.Ysf);

		// Only the message background URI and color are copied into the session customization.
		if (UnicornImpl.getOptions().uiCustomization != null) {
			SessionCustomization customization = new SessionCustomization();
			customization.backgroundUri = UnicornImpl.getOptions().uiCustomization.msgBackgroundUri;
			customization.backgroundColor = UnicornImpl.getOptions().uiCustomization.msgBackgroundColor;
			arguments.putSerializable("customization", customization);
		}
	}
}
