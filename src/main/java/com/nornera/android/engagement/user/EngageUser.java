package com.nornera.android.engagement.user;

import com.nornera.android.core.annotations.ApiAccess;

/**
 * EngageUser class
 *
 * It takes a string that represents the unique userId
 *
 */
@ApiAccess
public final class EngageUser
{
	/**
	 * May be null; equals and hashCode both treat a null id as a valid key.
	 */
	public final String userId;

	public EngageUser(String userId)
	{
		this.userId = userId;
	}

	public String getUserId()
	{
		return userId;
	}

	/**
	 * Method to obtain a string representation of the values.
	 *
	 * @return A String representing the state (attribute values) of this object.
	 */
	@Override
	public String toString()
	{
		return "EngageUser{" +
				"userId='" + userId + '\'' +
				'}';
	}

	/**
	 * Answer whether a user is equal to other, that is, if they have the same identifier
	 * 
	 * @param other the object to compare with
	 * @return true if the user has the same identifier as other, false otherwise.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		// Comparing classes rather than using instanceof means a user only equals another
		// EngageUser. The class is final, so this matches instanceof.
		if (other != null && this.getClass() == other.getClass())
		{
			EngageUser that = (EngageUser) other;
			// Two users whose ids are both null are equal.
			return userId != null ? userId.equals(that.userId) : that.userId == null;

		}
		return false;
	}

	/**
	 * The user entity is identified by a uniqueId. Thus, when another object has the same properties
	 * for the {@link #userId} (the object's unique key) as this User, their hash codes are the same.
	 * It is important to maintain consistency between the {@link #equals(Object)} method and this
	 * method: if two objects are equal, their hash codes must be the same!
	 *
	 * @return The hash code of this object, based on the value of its unique key.
	 */
	@Override
	public int hashCode()
	{
		// A null id hashes to 0, which keeps this consistent with equals treating two null ids as
		// equal.
		return userId != null ? userId.hashCode() : 0;
	}

}
