/*
 * Gives the registration screen's code final references to its widgets. These are two social
 * sign-up buttons and an "or" label, and four text inputs (email or phone, name, surname,
 * password), each with its Material wrapper layout. They also include a notification checkbox with
 * a separate label, two further text views and the register button. All sixteen references are
 * taken from the inflated root in the constructor and are not reassigned.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import com.app.sefamerve.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout/fragment_register.xml
 */
public class FragmentRegisterBinding extends LayoutBinding {
    @NonNull
    public final AppCompatButton facebookRegisterButton;
    @NonNull
    public final AppCompatButton whatsappRegisterButton;
    @NonNull
    public final TextView orTextView;
    @NonNull
    public final TextInputLayout emailOrPhoneTextInputLayout;
    @NonNull
    public final TextInputEditText emailOrPhoneRegisterEditText;
    @NonNull
    public final TextInputLayout nameTextInputLayout;
    @NonNull
    public final TextInputEditText nameEditText;
    @NonNull
    public final TextInputLayout surnameTextInputLayout;
    @NonNull
    public final TextInputEditText surnameEditText;
    @NonNull
    public final TextInputLayout passwordTextInputLayout;
    @NonNull
    public final TextInputEditText passwordRegisterEditText;
    /**
     * The checkbox and its label are separate views, so a tap on the label does not toggle the box
     * unless a listener forwards it.
     */
    @NonNull
    public final CheckBox acceptNotifyCheckbox;
    @NonNull
    public final TextView acceptNotifyTextView;
    @NonNull
    public final TextView registerConfirmedTextView;
    @NonNull
    public final AppCompatButton registerButton;
    @NonNull
    public final TextView registerMessageTextView;

    /**
     * Every lookup is cast to a fixed class with no null check, so the root must come from the
     * matching layout or a ClassCastException is thrown here.
     */
    public FragmentRegisterBinding(@NonNull View root) {
        super(root);
        facebookRegisterButton = (AppCompatButton) root.findViewById(R.id.facebookRegisterButton);
        whatsappRegisterButton = (AppCompatButton) root.findViewById(R.id.whatsappRegisterButton);
        orTextView = (TextView) root.findViewById(R.id.orTextView);
        emailOrPhoneTextInputLayout =
                (TextInputLayout) root.findViewById(R.id.emailOrPhoneTextInputLayout);
        // This edit text's field name carries a Register suffix while its wrapper layout's does
        // not; code must use each name as written.
        emailOrPhoneRegisterEditText =
                (TextInputEditText) root.findViewById(R.id.emailOrPhoneRegisterEditText);
        nameTextInputLayout = (TextInputLayout) root.findViewById(R.id.nameTextInputLayout);
        nameEditText = (TextInputEditText) root.findViewById(R.id.nameEditText);
        surnameTextInputLayout = (TextInputLayout) root.findViewById(R.id.surnameTextInputLayout);
        surnameEditText = (TextInputEditText) root.findViewById(R.id.surnameEditText);
        passwordTextInputLayout = (TextInputLayout) root.findViewById(R.id.passwordTextInputLayout);
        passwordRegisterEditText =
                (TextInputEditText) root.findViewById(R.id.passwordRegisterEditText);
        acceptNotifyCheckbox = (CheckBox) root.findViewById(R.id.acceptNotifyCheckbox);
        acceptNotifyTextView = (TextView) root.findViewById(R.id.acceptNotifyTextView);
        registerConfirmedTextView = (TextView) root.findViewById(R.id.registerConfirmedTextView);
        registerButton = (AppCompatButton) root.findViewById(R.id.registerButton);
        registerMessageTextView = (TextView) root.findViewById(R.id.registerMessageTextView);
    }
}
