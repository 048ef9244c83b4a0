/*
 * Holds one metadata entry: a string key, a raw byte value and two integer fields, with
 * value-based equality and a readable text form. It wraps no other metadata and adds nothing to a
 * MediaMetadata builder. As a Parcelable, writeToParcel writes key, bytes, indicator and
 * typeIndicator in that order. The Parcel constructor reads them back in the same order, so the
 * two must change together.
 */
package metadata;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Checks;

import java.util.Arrays;

import mediacore.Format;
import mediacore.HashCombiner;
import mediacore.MediaMetadata;
import mediacore.Metadata;

import mediautil.DeviceInfo;

public final class MdtaMetadataEntry implements Metadata.Entry {
    /**
     * Rebuilds entries through the Parcel constructor. newArray only allocates an empty array of
     * the requested size.
     */
    public static final Parcelable.Creator<MdtaMetadataEntry> CREATOR = new Parcelable.Creator<MdtaMetadataEntry>() {
        @Override // android.os.Parcelable.Creator
        public final MdtaMetadataEntry createFromParcel(Parcel parcel) {
            return new MdtaMetadataEntry(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final MdtaMetadataEntry[] newArray(int size) {
            return new MdtaMetadataEntry[size];
        }
    };

    public final String key;

    public final byte[] value;

    public final int indicator;

    /**
     * Selects how toString renders value: 1 as UTF-8 text, 23 as a float, 67 as an int, and
     * anything else as hex.
     */
    public final int typeIndicator;

    public MdtaMetadataEntry(String key, byte[] value, int indicator, int typeIndicator) {
        this.key = key;
        this.value = value;
        this.indicator = indicator;
        this.typeIndicator = typeIndicator;
    }

    @Override // Metadata.Entry
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override // Metadata.Entry
    public final Format getWrappedMetadataFormat() {
        return null;
    }

    @Override // Metadata.Entry
    public final void populateMediaMetadata(MediaMetadata.Builder builder) {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MdtaMetadataEntry.class != obj.getClass()) {
            return false;
        }
        MdtaMetadataEntry mdtaMetadataEntry = (MdtaMetadataEntry) obj;
        // Byte arrays are compared by content, so two entries holding separate but equal arrays
        // are equal.
        return this.key.equals(mdtaMetadataEntry.key) && Arrays.equals(this.value, mdtaMetadataEntry.value) && this.indicator == mdtaMetadataEntry.indicator && this.typeIndicator == mdtaMetadataEntry.typeIndicator;
    }

    @Override
    public final int hashCode() {
        // Mixes the same four fields that equals compares, so equal entries get equal hash codes.
        return ((((Arrays.hashCode(this.value) + HashCombiner.combine(this.key, 527, 31)) * 31) + this.indicator) * 31) + this.typeIndicator;
    }

    @Override
    public final String toString() {
        String str;
        byte[] bytes = this.value;
        int type = this.typeIndicator;
        if (type == 1) {
            str = DeviceInfo.fromUtf8Bytes(bytes);
        } else {
            if (type != 23) {
                if (type != 67) {
                    int sdkInt = DeviceInfo.SDK_INT;
                    // Each byte yields two lowercase hex digits. The high nibble is masked with 15
                    // because bytes are signed: 0xAB (-85) shifts to -6 and masks to 10, giving
                    // 'a', then 'b'.
                    StringBuilder builder = new StringBuilder(bytes.length * 2);
                    for (int i = 0; i < bytes.length; i++) {
                        builder.append(Character.forDigit((bytes[i] >> 4) & 15, 16));
                        builder.append(Character.forDigit(bytes[i] & 15, 16));
                    }
                    str = builder.toString();
                } else {
                    int sdkInt = DeviceInfo.SDK_INT;
                    // Requires exactly four bytes, read big-endian, so {0, 0, 1, 2} gives 258. The
                    // top byte needs no mask because shifting it by 24 pushes its sign-extended
                    // bits out.
                    Checks.checkArgument(bytes.length == 4);
                    str = String.valueOf((bytes[3] & 255) | (bytes[0] << 24) | ((bytes[1] & 255) << 16) | ((bytes[2] & 255) << 8));
                }
            } else {
                int sdkInt = DeviceInfo.SDK_INT;
                Checks.checkArgument(bytes.length == 4);
                // Same four-byte big-endian assembly, but the bits are read as an IEEE 754 float,
                // so {0x3F, 0x80, 0, 0} gives 1.0.
                str = String.valueOf(Float.intBitsToFloat((bytes[3] & 255) | (bytes[0] << 24) | ((bytes[1] & 255) << 16) | ((bytes[2] & 255) << 8)));
            }
        }
        return "mdta: key=" + this.key + ", value=" + str;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        parcel.writeByteArray(this.value);
        parcel.writeInt(this.indicator);
        parcel.writeInt(this.typeIndicator);
    }

    public MdtaMetadataEntry(Parcel parcel) {
        String readString = parcel.readString();
        int sdkInt = DeviceInfo.SDK_INT;
        this.key = readString;
        this.value = parcel.createByteArray();
        this.indicator = parcel.readInt();
        this.typeIndicator = parcel.readInt();
    }
}
