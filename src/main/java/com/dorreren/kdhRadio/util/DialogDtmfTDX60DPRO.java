/*
 * Shows a titled dialog of read-only rows built from a list of DataByteBean, and reports a tap on
 * its confirm button to an optional listener. The constructor only stores its inputs. onCreate
 * then sets the layout, builds one horizontal row of text cells per bean and wires the button.
 */
package com.dorreren.kdhRadio.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreren.kdhRadio.R;
import com.dorreren.kdhRadio.bean.DataByteBean;

import java.util.List;

/**
 * Lists DTMF codes (mark 0) or GPS contacts (mark 1), one row per DataByteBean: byte00 (number or
 * label), byte01 (code or ID) and byte02 (name), in columnCount text columns.
 */
public class DialogDtmfTDX60DPRO extends Dialog {
    private Button btnSure;
    /**
     * Must be 1 to 3, because each row offers only three cells, byte00 to byte02.
     */
    private final int columnCount;
    private final List<DataByteBean> list;
    private final int mark;
    /**
     * May stay null, and then the button does nothing; the dialog does not close itself on the
     * tap.
     */
    private onBtnOnelickListener BtnOnelickListener;

    public DialogDtmfTDX60DPRO(Context context, int columnCount, List<DataByteBean> list, int mark) {
        super(context, R.style.MyDialog);
        this.columnCount = columnCount;
        this.list = list;
        this.mark = mark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dtmf_tdx60dpro);
        // A touch outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
    }

    private void initEvent() {
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BtnOnelickListener != null) {
                    BtnOnelickListener.onOneClick();
                }
            }
        });
    }

    private void initView() {
        btnSure = findViewById(R.id.btn_dtmf_sure);
        TextView tvTitle = findViewById(R.id.tv_dtmf_title);
        // Any mark other than 0 gets the GPS contact title.
        tvTitle.setText(mark == 0 ? R.string.dtmf : R.string.gps_contact);
        LinearLayout llRows = findViewById(R.id.ll_dtmf_rows);
        // The rows are built once, from the list as it stands when the dialog is created.
        for (DataByteBean bean : list) {
            String[] cells = {bean.getByte00(), bean.getByte01(), bean.getByte02()};
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < columnCount; i++) {
                TextView cell = new TextView(getContext());
                cell.setText(cells[i]);
                // Zero width with weight 1 splits each row into columns of equal width.
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            llRows.addView(row);
        }
    }

    public void setBtnOnelickListener(onBtnOnelickListener listener) {
        this.BtnOnelickListener = listener;
    }

    public interface onBtnOnelickListener {
        void onOneClick();
    }
}
