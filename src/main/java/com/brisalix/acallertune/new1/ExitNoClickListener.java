/*
 * Click handler that only dismisses the Setjt_Openwe activity's exit dialog and leaves the
 * activity itself open.
 */
package com.brisalix.acallertune.new1;

class ExitNoClickListener implements android.view.View.OnClickListener {

    final Setjt_Openwe openwe;

    ExitNoClickListener(Setjt_Openwe openwe) {
        this.openwe = openwe;
    }
    @Override
    public void onClick(android.view.View v) {
        openwe.exitDialog.dismiss();
    }
}
