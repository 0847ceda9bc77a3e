/*
 * View contract that exposes the current country-code index, text and hint, and accepts a selected
 * country.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixlatix.mvp.model.entity.CountryEntity;

public interface CountryCodeView extends IView {
    int getCountryCodeIndex();

    String getCountryCodeText();

    String getCountryCodeHint();

    void updateCountryCode(CountryEntity item);
}
