/*
 * Screen for changing a PIN typed into three rows of four EditTexts (old, new and confirm), all
 * found in onCreateView. One listener object per box holds this fragment, reads its
 * package-private box fields directly and moves focus as characters are typed or deleted.
 * checkOldPassword compares the joined old row with the stored PASSWORD preference.
 * validateNewPassword joins the new and confirm rows, saves the new value when they match and
 * returns a status string. Non-cancelable alerts report an incomplete new PIN or a wrong old PIN.
 */
package com.sybenex;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;

public class PasswordChangeFragment extends Fragment implements android.view.View.OnClickListener {

    public PasswordChangeFragment() {
    }

    /**
     * Reads all eight new and confirm boxes into fields and joins each row. It then checks in
     * order: every new box is non-empty, every confirm box is non-empty, and the two joined values
     * are equal ignoring case. For example, new 1,2,3,4 with confirm 1,2,3,4 saves "1234" and
     * returns NEW_PASSWORD_MATCH, while confirm 1,2,3,5 returns NEW_PASSWORD_NOT_MATCH and saves
     * nothing.
     */
    public String validateNewPassword() {
        String s;
        newInput1 = newPassword1.getText().toString();
        newInput2 = newPassword2.getText().toString();
        newInput3 = newPassword3.getText().toString();
        newInput4 = newPassword4.getText().toString();
        newPasswordValue = newInput1 + newInput2 + newInput3 + newInput4;
        confirmInput1 = confirmPassword1.getText().toString();
        confirmInput2 = confirmPassword2.getText().toString();
        confirmInput3 = confirmPassword3.getText().toString();
        confirmInput4 = confirmPassword4.getText().toString();
        confirmPasswordValue = confirmInput1 + confirmInput2 + confirmInput3 + confirmInput4;
        // A box counts as filled when its text has at least one character, so a single space
        // passes this test.
        if(newInput1 != null && newInput1.length() > 0 && newInput2 != null && newInput2.length() > 0 && newInput3 != null && newInput3.length() > 0 && newInput4 != null && newInput4.length() > 0)
        {
            if(confirmInput1 != null && confirmInput1.length() > 0 && confirmInput2 != null && confirmInput2.length() > 0 && confirmInput3 != null && confirmInput3.length() > 0 && confirmInput4 != null && confirmInput4.length() > 0)
            {
                // Letters that differ only in case compare equal, so "ab12" matches "AB12".
                if(newPasswordValue.equalsIgnoreCase(confirmPasswordValue))
                {
                    // This is the only write of the new PIN; every other outcome leaves the stored
                    // value unchanged.
                    LockPreferences.putString(PrefKeys.PASSWORD, newPasswordValue, getActivity().getApplicationContext());
                    s = "NEW_PASSWORD_MATCH";
                } else
                {
                    s = "NEW_PASSWORD_NOT_MATCH";
                }
            } else
            {
                s = "CONFERM_FIELD_IS_NOT_FULL_FILL";
            }
        } else
        {
            s = "NEW_FIELD_IS_NOT_FULL_FILL";
        }
        return s;
    }

    /**
     * Reads the four new boxes into the newInput fields, overwriting any earlier values, and
     * returns false if any of them is empty. The last-box listeners call this before moving focus
     * to the confirm row.
     */
    public boolean isNewPasswordFilled() {
        boolean flag = true;
        newInput1 = newPassword1.getText().toString();
        newInput2 = newPassword2.getText().toString();
        newInput3 = newPassword3.getText().toString();
        newInput4 = newPassword4.getText().toString();
        if(newInput1 == null || newInput1.length() <= 0 || newInput2 == null || newInput2.length() <= 0 || newInput3 == null || newInput3.length() <= 0 || newInput4 == null || newInput4.length() <= 0)
            flag = false;
        return flag;
    }

    /**
     * The alert cannot be cancelled with Back, so the user must press try-again, whose
     * CancelDialogListener receives this fragment.
     */
    public void showIncompleteNewPasswordDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        String s = getString(com.sp.chatlock.gallerylock.R.string.Alert);
        SpannableString spannablestring = new SpannableString(s);
        spannablestring.setSpan(new ForegroundColorSpan(Color.RED), 0, s.length(), 0);
        builder.setTitle(s);
        builder.setIcon(com.sp.chatlock.gallerylock.R.drawable.ic_launcher);
        builder.setMessage(com.sp.chatlock.gallerylock.R.string.password_not_fullfill).setCancelable(false);
        builder.setNegativeButton(com.sp.chatlock.gallerylock.R.string.try_again, new CancelDialogListener(this));
        builder.create().show();
    }

    /**
     * Same title, icon and message as the incomplete new-PIN alert, but its button handler is a
     * DismissDialogListener.
     */
    public void showIncompleteConfirmDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        String s = getString(com.sp.chatlock.gallerylock.R.string.Alert);
        SpannableString spannablestring = new SpannableString(s);
        spannablestring.setSpan(new ForegroundColorSpan(Color.RED), 0, s.length(), 0);
        builder.setTitle(s);
        builder.setIcon(com.sp.chatlock.gallerylock.R.drawable.ic_launcher);
        builder.setMessage(com.sp.chatlock.gallerylock.R.string.password_not_fullfill).setCancelable(false);
        builder.setNegativeButton(com.sp.chatlock.gallerylock.R.string.try_again, new DismissDialogListener(this));
        builder.create().show();
    }

    /**
     * All twelve boxes are found before the setup methods run, because the listeners they attach
     * read these fields. setupOldPasswordListeners also gives the first old box the initial focus.
     */
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(com.sp.chatlock.gallerylock.R.layout.resetpassset, viewgroup, false);
        oldPassword1 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.old_editText1);
        oldPassword2 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.old_editText2);
        oldPassword3 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.old_editText3);
        oldPassword4 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.old_editText4);
        newPassword1 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.newpass_editText1);
        newPassword2 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.newpass_editText2);
        newPassword3 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.newpass_editText3);
        newPassword4 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.newpass_editText4);
        confirmPassword1 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.coferm_enter_password_editText1);
        confirmPassword2 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.coferm_enter_password_editText2);
        confirmPassword3 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.conferm_enter_password_editText3);
        confirmPassword4 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.coferm_enter_password_editText4);
        setupOldPasswordListeners(view);
        setupNewPasswordListeners(view);
        setupConfirmPasswordListeners(view);
        return view;
    }

    /**
     * Joins the four old boxes in order into oldPasswordValue and returns it; boxes 4,3,2,1 give
     * "4321".
     */
    public String getOldPassword(View view) {
        oldInput1 = oldPassword1.getText().toString();
        oldInput2 = oldPassword2.getText().toString();
        oldInput3 = oldPassword3.getText().toString();
        oldInput4 = oldPassword4.getText().toString();
        oldPasswordValue = oldInput1 + oldInput2 + oldInput3 + oldInput4;
        return oldPasswordValue;
    }

    /**
     * Loads the stored PASSWORD preference and compares it, ignoring case, with the joined old row
     * after trimming spaces at its ends. A missing stored value or any difference shows the
     * mismatch alert and returns false; a stored "1234" with boxes 1,2,3,4 returns true.
     */
    public boolean checkOldPassword(View view) {
        boolean flag;
        savedPassword = LockPreferences.getString(PrefKeys.PASSWORD, getActivity().getApplicationContext(), null);
        // getOldPassword runs here to refresh oldPasswordValue before the comparison reads it.
        // Because && short-circuits, it runs only when a stored value exists.
        if(savedPassword != null && getOldPassword(view) != null && savedPassword.equalsIgnoreCase(oldPasswordValue.trim()))
        {
            flag = true;
        } else
        {
            showOldPasswordMismatchDialog();
            flag = false;
        }
        return flag;
    }

    /**
     * Focuses the first old box, also in touch mode, then attaches each old box's listeners; the
     * fourth box's listeners also receive the root view.
     */
    public void setupOldPasswordListeners(View view) {
        oldPassword1.requestFocus();
        oldPassword1.requestFocusFromTouch();
        oldPassword1.setOnFocusChangeListener(new OldPassword1FocusListener(this));
        oldPassword1.setOnKeyListener(new OldPassword1KeyListener(this));
        oldPassword1.addTextChangedListener(new PinFirstBoxTextWatcher(this));
        oldPassword2.setOnKeyListener(new PinSecondBoxKeyListener(this));
        oldPassword2.addTextChangedListener(new PinSecondBoxTextWatcher(this));
        oldPassword3.setOnKeyListener(new PinThirdBoxKeyListener(this));
        oldPassword3.addTextChangedListener(new PinThirdBoxTextWatcher(this));
        oldPassword4.setOnKeyListener(new PinFourthBoxKeyListener(this, view));
        oldPassword4.addTextChangedListener(new PinFourthBoxTextWatcher(this, view));
    }

    /**
     * Looks up the four new boxes again from the given root, so it must get the view inflated in
     * onCreateView.
     */
    public void setupNewPasswordListeners(View view) {
        newPassword1 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.newpass_editText1);
        newPassword2 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.newpass_editText2);
        newPassword3 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.newpass_editText3);
        newPassword4 = (EditText)view.findViewById(com.sp.chatlock.gallerylock.R.id.newpass_editText4);
        newPassword1.setOnFocusChangeListener(new NewPassword1FocusListener(this));
        newPassword1.setOnKeyListener(new NewPassword1KeyListener(this));
        newPassword1.addTextChangedListener(new NewPassword1TextWatcher(this));
        newPassword2.setOnKeyListener(new NewPassword2KeyListener(this));
        newPassword2.addTextChangedListener(new NewPassword2TextWatcher(this));
        newPassword3.setOnKeyListener(new NewPassword3KeyListener(this));
        newPassword3.addTextChangedListener(new NewPassword3TextWatcher(this));
        newPassword4.setOnKeyListener(new NewPassword4KeyListener(this));
        newPassword4.addTextChangedListener(new NewPassword4TextWatcher(this));
    }

    /**
     * Only the first confirm box gets a focus listener that shows the keyboard; all four get key
     * and text listeners.
     */
    public void setupConfirmPasswordListeners(View view) {
        confirmPassword1.setOnFocusChangeListener(new ConfirmPassword1FocusListener(this));
        confirmPassword1.setOnKeyListener(new FirstBoxKeyListener(this));
        confirmPassword1.addTextChangedListener(new FirstBoxTextWatcher(this));
        confirmPassword2.setOnKeyListener(new SecondBoxKeyListener(this));
        confirmPassword2.addTextChangedListener(new SecondBoxTextWatcher(this));
        confirmPassword3.setOnKeyListener(new ThirdBoxKeyListener(this));
        confirmPassword3.addTextChangedListener(new ThirdBoxTextWatcher(this));
        confirmPassword4.setOnKeyListener(new FourthBoxKeyListener(this));
        confirmPassword4.addTextChangedListener(new FourthBoxTextWatcher(this));
    }

    /**
     * Reads the clicked view's id and returns with no other effect.
     */
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Shows a non-cancelable wrong-old-PIN alert whose try-again button only cancels it, and
     * always returns true.
     */
    public boolean showOldPasswordMismatchDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        String s = getString(com.sp.chatlock.gallerylock.R.string.Alert);
        SpannableString spannablestring = new SpannableString(s);
        spannablestring.setSpan(new ForegroundColorSpan(Color.RED), 0, s.length(), 0);
        builder.setTitle(s);
        builder.setIcon(com.sp.chatlock.gallerylock.R.drawable.ic_launcher);
        builder.setMessage(com.sp.chatlock.gallerylock.R.string.oldpassword_not_match).setCancelable(false);
        builder.setNegativeButton(com.sp.chatlock.gallerylock.R.string.try_again, new OldPasswordMismatchCancelListener(this));
        builder.create().show();
        return true;
    }

    /**
     * Package-private so the listener classes can read these boxes and move focus between them.
     */
    EditText newPassword1;
    EditText newPassword2;
    EditText newPassword3;
    EditText newPassword4;
    EditText confirmPassword1;
    EditText confirmPassword2;
    EditText confirmPassword3;
    EditText confirmPassword4;
    EditText oldPassword1;
    EditText oldPassword2;
    EditText oldPassword3;
    EditText oldPassword4;
    /**
     * Cached strings written by the read and check methods. Each call overwrites them, so they
     * reflect the last call and not the boxes' current text.
     */
    String oldPasswordValue;
    String oldInput1;
    String oldInput2;
    String oldInput3;
    String oldInput4;
    String savedPassword;
    String newPasswordValue;
    String confirmPasswordValue;
    String newInput1;
    String newInput2;
    String newInput3;
    String newInput4;
    String confirmInput1;
    String confirmInput2;
    String confirmInput3;
    String confirmInput4;
}
