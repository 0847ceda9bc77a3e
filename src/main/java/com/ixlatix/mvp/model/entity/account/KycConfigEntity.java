/*
 * Carries KYC configuration as several lists of string values, plus string codes for photo
 * directions and one flag. The static isValidDirection check accepts only the three direction
 * codes, so a caller can test a direction value before using it.
 */
package com.ixlatix.mvp.model.entity.account;

import java.util.List;

public class KycConfigEntity {

    public static final String PHOTO_DIRECTION_FRONT = "1";
    public static final String PHOTO_DIRECTION_BACK = "2";
    public static final String PHOTO_DIRECTION_HOLDING = "3";
    /**
     * This value is not among those isValidDirection accepts, so passing "4" returns false.
     */
    public static final String FLAG_NOT_ALLOW_ALBUM = "4";

    private List<String> juniorCardTypes;
    private List<String> seniorCardTypes;
    private List<String> idCards;
    private List<String> drivingLicenses;
    private List<String> passports;

    /**
     * Each comparison calls equals on a constant, so a null direction returns false instead of
     * throwing, while "1", "2" or "3" return true.
     */
    public static boolean isValidDirection(String direction) {
        return PHOTO_DIRECTION_FRONT.equals(direction) || PHOTO_DIRECTION_BACK.equals(direction)
                || PHOTO_DIRECTION_HOLDING.equals(direction);
    }

    public List<String> getDrivingLicenses() {
        return drivingLicenses;
    }

    public List<String> getIdCards() {
        return idCards;
    }

    public List<String> getJuniorCardTypes() {
        return juniorCardTypes;
    }

    public List<String> getPassports() {
        return passports;
    }

    public List<String> getSeniorCardTypes() {
        return seniorCardTypes;
    }

    public void setDrivingLicenses(List<String> drivingLicenses) {
        this.drivingLicenses = drivingLicenses;
    }

    public void setIdCards(List<String> idCards) {
        this.idCards = idCards;
    }

    public void setJuniorCardTypes(List<String> juniorCardTypes) {
        this.juniorCardTypes = juniorCardTypes;
    }

    public void setPassports(List<String> passports) {
        this.passports = passports;
    }

    public void setSeniorCardTypes(List<String> seniorCardTypes) {
        this.seniorCardTypes = seniorCardTypes;
    }
}
