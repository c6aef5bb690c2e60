/*
 * Shows the password dialog, fills in the current and new password, ticks the box and presses
 * sure. The listener reads all three getters and then dismisses the dialog, so the values it saw
 * are checked after the click.
 */
package com.dorreren.kdhRadio.libinterphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorreren.kdhRadio.AppDriver;
import com.dorreren.kdhRadio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogR98PasswordTest {

    @Test
    public void theListenerReadsBothPasswordsAndTheBox() {
        DialogR98Password dialog = new DialogR98Password(AppDriver.start());
        List<Object> read = new ArrayList<>();
        // The getters run inside the listener while the dialog is still open, and the list keeps
        // their results for the asserts.
        dialog.setBtnOnelickListener(() -> {
            read.add(dialog.getPassword());
            read.add(dialog.getNewPassword());
            read.add(dialog.getcheck());
            dialog.dismiss();
        });
        dialog.show();
        ((EditText) dialog.findViewById(R.id.edit_r98_password)).setText("1234");
        ((EditText) dialog.findViewById(R.id.edit_r98_new_password)).setText("5678");
        // One click ticks the box, so getcheck gives true.
        dialog.findViewById(R.id.check_r98_new_password).performClick();
        dialog.findViewById(R.id.btn_r98_sure).performClick();
        assertEquals("1234", read.get(0));
        assertEquals("5678", read.get(1));
        assertTrue((Boolean) read.get(2));
        assertFalse(dialog.isShowing());
    }
}
