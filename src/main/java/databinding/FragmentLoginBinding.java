/*
 * Gives the login screen's code typed, final references to its widgets: two social sign-in
 * buttons, an "or" label, the email-or-phone and password inputs with their Material wrapper
 * layouts, a submit button and a progress bar. Every reference is resolved once, in the
 * constructor, from an already inflated root view and is never reassigned. Callers read the fields
 * directly instead of searching the view tree again.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import com.app.sefamerve.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout/fragment_login.xml
 */
public class FragmentLoginBinding extends LayoutBinding {
    @NonNull
    public final AppCompatButton facebookLoginButton;
    @NonNull
    public final AppCompatButton whatsappLoginButton;
    @NonNull
    public final TextView loginOrTextView;
    @NonNull
    public final TextInputLayout emailOrPhoneLoginTextInputLayout;
    @NonNull
    public final TextInputEditText emailOrPhoneLoginEditText;
    @NonNull
    public final TextInputLayout passwordLoginTextInputLayout;
    @NonNull
    public final TextInputEditText passwordLoginEditText;
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Each lookup is cast to a fixed widget class, so a root whose ids point at other view types
     * fails here with ClassCastException instead of at first use.
     */
    public FragmentLoginBinding(@NonNull View root) {
        super(root);
        facebookLoginButton = (AppCompatButton) root.findViewById(R.id.facebookLoginButton);
        whatsappLoginButton = (AppCompatButton) root.findViewById(R.id.whatsappLoginButton);
        loginOrTextView = (TextView) root.findViewById(R.id.loginOrTextView);
        emailOrPhoneLoginTextInputLayout =
                (TextInputLayout) root.findViewById(R.id.emailOrPhoneLoginTextInputLayout);
        emailOrPhoneLoginEditText =
                (TextInputEditText) root.findViewById(R.id.emailOrPhoneLoginEditText);
        passwordLoginTextInputLayout =
                (TextInputLayout) root.findViewById(R.id.passwordLoginTextInputLayout);
        passwordLoginEditText = (TextInputEditText) root.findViewById(R.id.passwordLoginEditText);
        loginButton = (AppCompatButton) root.findViewById(R.id.loginButton);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
    }
}
