package app.Rechner;

import android.content.DialogInterface;

/**
 * Button handler of the ErrorEmpty alert raised by the calculate listener. It only dismisses the
 * alert; calcListener is kept but never read.
 */
final class SchraegStutzenCalcErrorDismissListener implements DialogInterface.OnClickListener {

    final SchraegStutzenCalcClickListener calcListener;

    SchraegStutzenCalcErrorDismissListener(SchraegStutzenCalcClickListener calcListener){
        this.calcListener = calcListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
