/*
 * A styled dialog that collects a current password, a new password and a checkbox flag, and passes
 * confirm-button presses to a listener set by the caller. Views are bound only in onCreate, so the
 * getters work only after the dialog is shown. The caller reads the entered values inside its
 * callback.
 */
package com.dorreren.kdhRadio.libinterphone;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorreren.kdhRadio.R;

public class DialogR98Password extends Dialog {
    private Button btnSure;
    private EditText editPassword,editNewPassword;
    private CheckBox checkBox;
    /**
     * Stays null until setBtnOnelickListener is called.
     */
    private onBtnOnelickListener BtnOnelickListener;


    public String getPassword() {
        return editPassword.getText().toString();
    }
    public String getNewPassword() {
        return editNewPassword.getText().toString();
    }
    public boolean getcheck() {
        return checkBox.isChecked();
    }

    public DialogR98Password(Context context) {
        super(context, R.style.MyDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_r98_password);
        setCanceledOnTouchOutside(true);
        // initView must run first, because initEvent attaches the click handler to btnSure.
        initView();
        initEvent();
    }

    private void initEvent() {
        //确定按钮触发事件
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click is ignored and the dialog stays open, since
                // nothing here dismisses it.
                if (BtnOnelickListener != null) {
                    BtnOnelickListener.onOneClick();
                }

            }
        });
    }

    private void initView() {
        btnSure = findViewById(R.id.btn_r98_sure);
        editPassword = findViewById(R.id.edit_r98_password);
        editNewPassword = findViewById(R.id.edit_r98_new_password);
        checkBox = findViewById(R.id.check_r98_new_password);
    }

    //确定按钮供外部调用
    public void setBtnOnelickListener(onBtnOnelickListener listener) {
        // Replaces any earlier listener and may be called before or after the dialog is shown.
        this.BtnOnelickListener = listener;
    }

    /**
     * 确定按钮点击事件回调
     */
    public interface onBtnOnelickListener {
        void onOneClick();
    }

}
