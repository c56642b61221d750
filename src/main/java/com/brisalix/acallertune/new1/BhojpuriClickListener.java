/*
 * Click handler that writes 9 into the Setjt_Openwe activity's languageIndex field, then calls its
 * openLanguageLink.
 */
package com.brisalix.acallertune.new1;

class BhojpuriClickListener implements android.view.View.OnClickListener {

    final Setjt_Openwe openwe;

    BhojpuriClickListener(Setjt_Openwe openwe) {
        this.openwe = openwe;
    }
    @Override
    public void onClick(android.view.View v) {
        openwe.languageIndex = 9;
        openwe.openLanguageLink();
    }
}
