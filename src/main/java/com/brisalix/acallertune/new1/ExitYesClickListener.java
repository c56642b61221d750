/*
 * Click handler that starts openwe.openIntent and then dismisses the exit dialog of the
 * Setjt_Openwe activity.
 */
package com.brisalix.acallertune.new1;

class ExitYesClickListener implements android.view.View.OnClickListener {

    final Setjt_Openwe openwe;

    ExitYesClickListener(Setjt_Openwe openwe) {
        this.openwe = openwe;
    }
    @Override
    public void onClick(android.view.View v) {
        openwe.startActivity(openwe.openIntent);
        openwe.exitDialog.dismiss();
    }
}
