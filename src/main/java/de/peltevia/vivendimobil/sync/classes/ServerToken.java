/*
 * Serializable token holding a device id, username, expiry, hash and database index. toString
 * renders it as a JSON-like object with single quotes. isValid parses the Expiry string through
 * MyDateTime and compares it with the current time.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.io.Serializable;

public class ServerToken implements Serializable {

	private static final long serialVersionUID = -5786298989719107857L;
	
	public String DeviceId = "";
	
	public String Expiry = "";
	
	public String Username = "";
	
	public String Tokenhash = "";
	
	public int DbIndex = 0;
	
	@Override
	public String toString()
	{
		StringBuilder token = new StringBuilder();
		token.append("{'DeviceId':'");
		token.append(this.DeviceId);
		token.append("'");

        // Empty Username, Expiry or Tokenhash are left out of the text, while DeviceId and DbIndex
        // are always written. These three fields must not be null, since isEmpty on null throws.
        if(!this.Username.isEmpty())
        {
            token.append(",'Username':'");
            token.append(this.Username);
            token.append("'");
        }

        if(!this.Expiry.isEmpty())
        {
            token.append(",'Expiry':'");
            token.append(this.Expiry);
            token.append("'");
        }

        if(!this.Tokenhash.isEmpty()) {
            token.append(",'Tokenhash':'");
            token.append(this.Tokenhash);
            token.append("'");
        }

		// DbIndex is written quoted, as a string, for example 'DbIndex':'0'.
		token.append(",'DbIndex':'");
		token.append(this.DbIndex);
		token.append("'");
		token.append("}");
		
		return token.toString();
	}

    public boolean isValid() {
        MyDateTime expirationDate = new MyDateTime(Expiry);
        MyDateTime curDate = MyDateTime.getCurrentDateTime();

        return expirationDate.beforeEqualTime(curDate);
    }

}
