/*
 * Shows the speech-to-text result for one audio message over the current screen. newInstance puts
 * the message into the arguments, and onCreate takes its AudioAttachment. onCreateView binds the
 * cancel button, result text and progress bar, and onActivityCreated starts the transcription and
 * hands the result to TranslateResultCallback. The cancel button's visibility also marks a pending
 * request: hideProgress hides it, and onDetach aborts the request only while it is still visible.
 */
package com.qiyukf.unicorn.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qiyukf.nim.uikit.common.activity.BaseFragmentActivity;
import com.qiyukf.nim.uikit.common.util.sys.ScreenUtil;
import com.qiyukf.nimlib.sdk.AbortableFuture;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.msg.attachment.AudioAttachment;

public class TranslateFragment extends Fragment {

	private IMMessage message;

	private AudioAttachment audioAttachment;

	/**
	 * Kept so onDetach can abort a transcription that is still running.
	 */
	private AbortableFuture<String> transcribeFuture;

	private RequestCallbackWrapper<String> resultCallback = new TranslateResultCallback(this);

	Button cancelButton;
	TextView translatedText;
	ProgressBar progressBar;

	static void hideProgress(TranslateFragment fragment) {
		fragment.progressBar.setVisibility(View.GONE);
		fragment.cancelButton.setVisibility(View.GONE);
	}

	/**
	 * Puts a 24 dp failure icon left of the text with 6 dp padding and shows the failure message
	 * at 15 sp.
	 */
	static void showTranslateFailed(TranslateFragment fragment) {
		Drawable failedIcon = ContextCompat.getDrawable(fragment.translatedText.getContext(),
				R.drawable.ysf_audio_translate_failed);
		int iconSize = ScreenUtil.dip2px(24.0F);
		failedIcon.setBounds(0, 0, iconSize, iconSize);
		fragment.translatedText.setCompoundDrawables(failedIcon, null, null, null);
		fragment.translatedText.setCompoundDrawablePadding(ScreenUtil.dip2px(6.0F));
		fragment.translatedText.setText(fragment.getString(R.string.ysf_audio_translate_failed));
		fragment.translatedText.setTextSize(15.0F);
	}

	public static TranslateFragment newInstance(IMMessage message) {
		TranslateFragment fragment = new TranslateFragment();
		Bundle arguments = new Bundle();
		arguments.putSerializable("msg", message);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() != null) {
			// The title bar stays hidden while this fragment shows; onDetach shows it again.
			if (getActivity() instanceof BaseFragmentActivity) {
				((BaseFragmentActivity) getActivity()).showTitleBar(false);
			}
			// peekDecorView returns null when the window has no decor yet, in which case there is
			// no keyboard to hide.
			View focus = getActivity().getWindow().peekDecorView();
			if (focus != null) {
				InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
			}

			cancelButton.setOnClickListener(new CancelClickListener(this));
			if (getView() != null) {
				// A tap anywhere on the root view is handled by DismissClickListener.
				getView().setOnClickListener(new DismissClickListener(this));
			}
		}
		// Needs the audioAttachment set in onCreate, so the fragment must be created through
		// newInstance with an audio message.
		transcribeFuture = NIMClient.getService(MsgService.class).transVoiceToText(
				audioAttachment.getUrl(), audioAttachment.getPath(), audioAttachment.getDuration());
		transcribeFuture.setCallback(resultCallback);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			message = (IMMessage) getArguments().getSerializable("msg");
			if (message != null) {
				audioAttachment = (AudioAttachment) message.getAttachment();
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.ysf_fragment_translate, container, false);
		cancelButton = (Button) root.findViewById(R.id.ysf_translate_cancel_button);
		translatedText = (TextView) root.findViewById(R.id.ysf_translated_text);
		progressBar = (ProgressBar) root.findViewById(R.id.message_item_progress);
		return root;
	}

	@Override
	public void onDetach() {
		// While the cancel button is still showing, the pending transcription is aborted before
		// detaching.
		if (cancelButton.getVisibility() != View.GONE && transcribeFuture != null) {
			transcribeFuture.abort();
		}
		if (getActivity() instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) getActivity()).showTitleBar(true);
		}
		super.onDetach();
	}
}
