// Stand-in for Play-services vision Barcode: its parcelable value types with the fields that the
// Barcode*Creator classes use.
package com.google.android.gms.vision.barcode;

import android.os.Parcel;

import unnamed.BarcodeEmailCreator;
import unnamed.BarcodeGeoPointCreator;
import unnamed.BarcodePersonNameCreator;
import unnamed.BarcodePhoneCreator;
import unnamed.BarcodeSmsCreator;
import unnamed.BarcodeUrlBookmarkCreator;
import unnamed.BarcodeWifiCreator;
import unnamed.SafeParcel;

/**
 * Unlike the Play-services Barcode, the outer class holds no scanned value, format or other fields
 * and cannot be parcelled; only its nested value types are here. None of those nested types has a
 * CREATOR, so none can be read back from a parcel, whereas the Play-services ones can.
 */
public class Barcode {
    public static class Email extends SafeParcel {
        public final int versionCode;
        public final int type;
        public final String address;
        public final String subject;
        public final String Up;

        public Email(int versionCode, int type, String address, String subject, String body) {
            this.versionCode = versionCode;
            this.type = type;
            this.address = address;
            this.subject = subject;
            this.Up = body;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            BarcodeEmailCreator.writeToParcel(this, out);
        }
    }

    public static class GeoPoint extends SafeParcel {
        public final int versionCode;
        public final double bnl;
        public final double bnm;

        public GeoPoint(int versionCode, double lat, double lng) {
            this.versionCode = versionCode;
            this.bnl = lat;
            this.bnm = lng;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            BarcodeGeoPointCreator.writeToParcel(this, out);
        }
    }

    public static class PersonName extends SafeParcel {
        public final int versionCode;
        public final String bnn;
        public final String bno;
        public final String prefix;
        public final String bnp;
        public final String bnq;
        public final String bnr;
        public final String suffix;

        public PersonName(int versionCode, String first, String last, String prefix, String middle,
                          String original, String formatted, String suffix) {
            this.versionCode = versionCode;
            this.bnn = first;
            this.bno = last;
            this.prefix = prefix;
            this.bnp = middle;
            this.bnq = original;
            this.bnr = formatted;
            this.suffix = suffix;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            BarcodePersonNameCreator.writeToParcel(this, out);
        }
    }

    public static class Phone extends SafeParcel {
        public final int versionCode;
        public final int type;
        public final String bns;

        public Phone(int versionCode, int type, String number) {
            this.versionCode = versionCode;
            this.type = type;
            this.bns = number;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            BarcodePhoneCreator.writeToParcel(this, out);
        }
    }

    public static class Sms extends SafeParcel {
        public final int versionCode;
        public final String message;
        public final String arA;

        public Sms(int versionCode, String message, String number) {
            this.versionCode = versionCode;
            this.message = message;
            this.arA = number;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            BarcodeSmsCreator.writeToParcel(this, out);
        }
    }

    public static class UrlBookmark extends SafeParcel {
        public final int versionCode;
        public final String title;
        public final String url;

        public UrlBookmark(int versionCode, String title, String url) {
            this.versionCode = versionCode;
            this.title = title;
            this.url = url;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            BarcodeUrlBookmarkCreator.writeToParcel(this, out);
        }
    }

    public static class WiFi extends SafeParcel {
        public final int versionCode;
        public final String ssid;
        public final String bnt;
        public final int bnu;

        public WiFi(int versionCode, String ssid, String password, int encryptionType) {
            this.versionCode = versionCode;
            this.ssid = ssid;
            this.bnt = password;
            this.bnu = encryptionType;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            BarcodeWifiCreator.writeToParcel(this, out);
        }
    }
}
