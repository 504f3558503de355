package app.Rechner;

import android.view.View;

/**
 * Passes the tapped view to highlightDigit of the target's gerade field.
 */
final class DelegatingClickListener implements View.OnClickListener {
    final AbflachungGeradeRowListener target;

    DelegatingClickListener(AbflachungGeradeRowListener targetArg){
        this.target = targetArg;
    }

    @Override
    public final void onClick(View v) {
        this.target.gerade.highlightDigit(v);
    }
}
