/*
 * Rebuilds an AppRecord from a SafeParcel-encoded Parcel. It reads the object header to find where
 * the record ends, then loops over the fields, using the low 16 bits of each field header as the
 * field id and reading the matching type. Unknown ids are skipped, so extra fields do not break
 * parsing. Fields absent from the parcel keep their defaults: 0 for the int and the long, null for
 * the rest. After the loop it checks that the position landed exactly at the end before building
 * the record.
 */
package analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Long longObject = null;
        Float floatObject = null;
        Double doubleObject = null;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        int intValue = 0;
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id, and the full header is
            // passed on to the readers for the size.
            switch ((char) header) {
                case 1:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4: {
                    int size = SafeParcelReader.readSize(parcel, header);
                    // A zero size encodes a null Long; otherwise u is called with the size and 8,
                    // the byte width of a long, before the raw read.
                    if (size == 0) {
                        longObject = null;
                        break;
                    }
                    SafeParcelReader.u(parcel, size, 8);
                    longObject = parcel.readLong();
                    break;
                }
                case 5: {
                    int size = SafeParcelReader.readSize(parcel, header);
                    if (size == 0) {
                        floatObject = null;
                        break;
                    }
                    // 4 here is the byte width of a float.
                    SafeParcelReader.u(parcel, size, 4);
                    floatObject = parcel.readFloat();
                    break;
                }
                case 6:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                // '\b' is char 8, the id of the double field.
                case '\b': {
                    int size = SafeParcelReader.readSize(parcel, header);
                    if (size == 0) {
                        doubleObject = null;
                        break;
                    }
                    SafeParcelReader.u(parcel, size, 8);
                    doubleObject = parcel.readDouble();
                    break;
                }
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order differs from field-id order: the int, first string and long come first,
        // then the boxed long and float, the other two strings, and the double last.
        return new AppRecord(intValue, firstString, longValue, longObject, floatObject, secondString, thirdString, doubleObject);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppRecord[size];
    }
}
