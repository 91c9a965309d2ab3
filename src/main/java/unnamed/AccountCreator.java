/*
 * Converts a zzy value to and from the safe-parcel format. writeToParcel emits field 1 (int),
 * field 2 (Account) and field 3 (int) inside an object header, and readFromParcel walks the field
 * headers up to the recorded end and rebuilds zzy(version, account, number). The
 * Parcelable.Creator methods only delegate to these two.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zzy;

public class AccountCreator implements Parcelable.Creator
{
	public static void writeToParcel(zzy value, Parcel parcel, int flags)
	{
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, value.a);
        SafeParcelWriter.writeParcelable(parcel, 2, value.a(), flags, false);
        SafeParcelWriter.writeInt(parcel, 3, value.b());
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public zzy readFromParcel(Parcel parcel)
	{
        int number = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Account account = null;
        int version = 0;
        // Fields may arrive in any order; ids other than 1 to 3 are skipped, and a missing field
        // keeps its default of 0 or null.
        while(parcel.dataPosition() < end){
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header))
			{
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;

            case 1:
                version = SafeParcelReader.readInt(parcel, header);
                break;

            case 2:
                account = SafeParcelReader.readParcelable(parcel, header, Account.CREATOR);
                break;

            case 3:
                number = SafeParcelReader.readInt(parcel, header);
                break;
            }
        }
        // The loop stops once the position reaches end, so a mismatch means the last field ran
        // past the object's declared size; that is reported rather than returning a partly read
        // value.
        if(parcel.dataPosition() != end)
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        else
            return new zzy(version, account, number);
    }

    public zzy[] newArray2(int i)
	{
        return new zzy[i];
    }

    @Override
    public Object[] newArray(int i)
	{
        return newArray2(i);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
	{
        return readFromParcel(parcel);
    }
}
