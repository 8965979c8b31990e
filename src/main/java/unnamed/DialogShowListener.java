package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;

/**
 * Once the study-plan dialog shows, its Save button prints the plan's page (to a PDF or a
 * printer) and leaves the dialog open.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener, View.OnClickListener {
    public final BaseDialog dialog;
    public final WebView webView;

    public DialogShowListener(BaseDialog dialog, WebView webView) {
        this.dialog = dialog;
        this.webView = webView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        PrintManager printManager = (PrintManager) webView.getContext().getSystemService(Context.PRINT_SERVICE);
        printManager.print("Study Plan", webView.createPrintDocumentAdapter("Study Plan"), null);
    }
}
