/*
 * Lets the user pick a backend host. Text typed into the input is resolved as it changes into a
 * host name shown in hostText. The confirm button maps that shown host to one of three
 * environments, dismisses the dialog and logs the session out. Confirm reads only hostText and
 * never the input itself, so the text watcher must have run for the typed value to count. The
 * alias table is static and shared by every instance.
 */
package unnamed;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.ui.input.RichInputCell;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.base.activity.YtkActivity;

import java.util.HashMap;
import java.util.Map;

public class ChangeHostDialog extends BaseDialogFragment {
    /**
     * Maps short names to full hosts; lookups are exact and case-sensitive.
     */
    static final Map<String, String> hostAliases = new HashMap<String, String>();
    static {
        hostAliases.put("ytk1", "test1.dev.example");
        hostAliases.put("ape", "pre.service.example");
        hostAliases.put("online", "www.service.example");
    }

    @BindView(resId = R.id.input)
    private RichInputCell inputCell;
    @BindView(resId = R.id.text_confirm)
    private View confirmButton;
    @BindView(resId = R.id.text_host)
    TextView hostText;

    @Override
    protected final Dialog createDialog() {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        dialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_host, null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    protected final void setupDialog(final Dialog dialog) {
        super.setupDialog(dialog);
        inputCell.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Resolution order: an alias wins, then any text containing a dot is taken as a
                // full host, otherwise the suffix is appended, e.g. typing "qa" shows
                // "qa.dev.example".
                String entry = editable.toString();
                if (hostAliases.containsKey(entry)) {
                    hostText.setText(hostAliases.get(entry));
                } else if (entry.contains(".")) {
                    hostText.setText(entry);
                } else {
                    hostText.setText(entry + ".dev.example");
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the two exact hosts select the pre or online environment; every other shown
                // host, including typed dev hosts, falls to the test environment.
                String host = hostText.getText().toString();
                if ("pre.service.example".equals(host)) {
                    ApeEnvironment.usePreEnv();
                } else if ("www.service.example".equals(host)) {
                    ApeEnvironment.useOnlineEnv();
                } else {
                    hostText.getText().toString();
                    ApeEnvironment.useTestEnv();
                }
                dialog.dismiss();
                // The session is logged out after every confirm, whichever environment was chosen.
                SessionManager.getInstance().logout((YtkActivity) getActivity());
            }
        });
    }
}
