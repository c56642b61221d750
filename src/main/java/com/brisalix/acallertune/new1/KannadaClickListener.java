/*
 * Click handler that writes 8 into the Setjt_Openwe activity's languageIndex field, then calls its
 * openLanguageLink.
 */
package com.brisalix.acallertune.new1;

class KannadaClickListener implements android.view.View.OnClickListener {

    final Setjt_Openwe openwe;

    KannadaClickListener(Setjt_Openwe openwe) {
        this.openwe = openwe;
    }
    @Override
    public void onClick(android.view.View v) {
        openwe.languageIndex = 8;
        openwe.openLanguageLink();
    }
}
