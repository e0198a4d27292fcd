package com.lorbemex.centuryVlink.views.createuser_group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorbemex.centuryVlink.BaseActivity;
import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.databinding.EmailverificationBinding;
import com.lorbemex.centuryVlink.views.login_group.LoginActivity;

public class EmailVerification extends BaseActivity implements View.OnClickListener {
	//binding operation에 필요한 변수
	EmailverificationBinding binding;
	//싱글톤을 얻기위한 변수
	Singleton singleton;
	/*
	이전 액티비티들을 정리하고 새 태스크로 이 화면을 여는 함수
	*/
	public static void pushActivity (Activity activity) {
		Intent intent = new Intent(activity, EmailVerification.class);
		// NEW_TASK together with CLEAR_TASK removes every earlier activity, so Back cannot return
		// to the sign-up screens.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(intent);
	}
	/*
	초기화처리
	*/
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.emailverification);
		//싱글톤을 얻기
		singleton = (Singleton)getApplication();
		//툴바를 액션바로 설정
		setSupportActionBar(binding.toolbar.toolbar);
		//제목설정
		setTitle(getString(R.string.labl_account_created));
		//[이 계정으로 서명하기] 클릭이벤트 설정
		binding.emailverificationSignintonewaccount.setOnClickListener(this);
	}
	/*
	[이 계정으로 서명하기 ] 클릭-->LoginActivity 로 이동
	*/
	@Override
	public void onClick (View v) {
		// finish() after pushing login keeps this screen out of the back stack.
		LoginActivity.pushActivity(this);
		finish();
	}
}
