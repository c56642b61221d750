/*
 * Click handler that writes 13 into the Setjt_Openwe activity's languageIndex field, then calls
 * its openLanguageLink.
 */
package com.brisalix.acallertune.new1;

class RajasthaniClickListener implements android.view.View.OnClickListener {

    final Setjt_Openwe openwe;

    RajasthaniClickListener(Setjt_Openwe openwe) {
        this.openwe = openwe;
    }
    @Override
    public void onClick(android.view.View v) {
        openwe.languageIndex = 13;
        openwe.openLanguageLink();
    }
}
