/*
 * Terms screen: shows the terms layout, and the back key or the terms_back view closes it.
 */
package com.lorbemex.centuryVlink.views.createuser_group;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;

public class Terms extends FragmentActivity {
  Singleton singleton;

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    singleton = (Singleton) getApplication();
    setContentView(R.layout.terms);
    findViewById(R.id.terms_back).setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        finish();
      }
    });

  }
}
