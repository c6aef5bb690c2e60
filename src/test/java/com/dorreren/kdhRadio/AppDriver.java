package com.dorreren.kdhRadio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.dorreren.kdhRadio.bean.DataByteBean;
import com.dorreren.kdhRadio.bean.Variables;
import com.lib.vinson.widget.IconEditClearView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as a user does: start, pick a model, type, tap, pick from the dialog. */
public class AppDriver {

    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app and picks the model with that display name. */
    public static MainActivity open(String displayName) {
        MainActivity activity = start();
        ListView models = activity.findViewById(R.id.lv_models);
        for (int i = 0; i < models.getCount(); i++) {
            if (displayName.equals(models.getItemAtPosition(i))) {
                models.performItemClick(null, i, i);
                idle();
                return activity;
            }
        }
        throw new AssertionError(displayName + " is not listed");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the field and leaves it, as a user does. */
    public static void type(IconEditClearView field, String text) {
        field.getInputView().requestFocus();
        field.getInputView().setText(text);
        field.getInputView().clearFocus();
        idle();
    }

    /** Types into a field of a list row and leaves it. */
    public static void typeRow(ListView list, int position, int field, String text) {
        EditText editText = list.getChildAt(position).findViewById(field);
        editText.requestFocus();
        editText.setText(text);
        editText.clearFocus();
    }

    /** Picks the row of the list dialog that is open, checking its text. */
    public static void pick(int position, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(text, list.getItemAtPosition(position));
        list.performItemClick(null, position, position);
        idle();
    }

    /** The 16 bytes of the row at that address, as one hex string. */
    public static String row(int address) {
        DataByteBean d = Variables.channelDataMap.get(address);
        return d.getByte00() + d.getByte01() + d.getByte02() + d.getByte03() + d.getByte04() + d.getByte05()
                + d.getByte06() + d.getByte07() + d.getByte08() + d.getByte09() + d.getByte10() + d.getByte11()
                + d.getByte12() + d.getByte13() + d.getByte14() + d.getByte15();
    }
}
