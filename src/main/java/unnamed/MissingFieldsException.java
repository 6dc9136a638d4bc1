/*
 * Unchecked error for a message lacking required fields. The field list is always null, and
 * toInvalidProtocolBufferException rewraps the fixed message as a checked protobuf exception.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.util.List;

public class MissingFieldsException extends RuntimeException {
	private static final long serialVersionUID = -7466929953374883507L;
	public final List<String> missingFields;
	
	public MissingFieldsException(MessageLite message) {
		super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
		this.missingFields = null;
	}
	
	public InvalidProtocolBufferException toInvalidProtocolBufferException() {
		return new InvalidProtocolBufferException(this.getMessage());
	}
}
