/*
 * Holds one mutation's input: two required strings, clientMutationId and password, plus eight
 * optional values. Builder collects the values, and build checks the two required ones before
 * constructing the instance. marshaller then writes the values to a FieldWriter in a fixed order,
 * skipping any optional value whose defined flag is false. equals and hashCode cover all ten
 * fields, and the hash is computed once and cached in the two transient volatile fields.
 */
package unnamed;

import java.io.IOException;

public final class Query3 implements ScopeProvider2
{
	// Lazily computed hash code.
	public transient volatile int cachedHashCode;
	/**
	 * Set to true only after cachedHashCode is written; since both are volatile, a thread that
	 * reads true also reads the stored hash.
	 */
	public transient volatile boolean hashCodeMemoized;
	public final OptionalValue<Integer> countryId;
	public final OptionalValue<String> email;
	public final String clientMutationId;
	public final OptionalValue<String> name;
	public final OptionalValue<String> gender;
	public final OptionalValue<Integer> year;
	public final OptionalValue<Integer> cityId;
	public final OptionalValue<Integer> month;
	public final OptionalValue<Integer> day;
	public final String password;

	public Query3(OptionalValue<Integer> countryId, OptionalValue<String> email, String clientMutationId,
			OptionalValue<String> name, OptionalValue<String> gender, OptionalValue<Integer> year,
			OptionalValue<Integer> cityId, OptionalValue<Integer> month, OptionalValue<Integer> day, String password)
	{
		this.countryId = countryId;
		this.email = email;
		this.clientMutationId = clientMutationId;
		this.name = name;
		this.gender = gender;
		this.year = year;
		this.cityId = cityId;
		this.month = month;
		this.day = day;
		this.password = password;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public FieldMarshaller marshaller()
	{
		// The anonymous marshaller reads this instance's final fields each time marshal runs, so
		// repeated calls write the same output.
		return new FieldMarshaller()
		{
			@Override
			public void marshal(FieldWriter writer) throws IOException
			{
				// Optional fields are written only when they were set.
				if (countryId.defined)
				{
					writer.writeInt("countryID", countryId.value);
				}
				if (email.defined)
				{
					writer.writeString("email", email.value);
				}
				// clientMutationId and password are written unconditionally, which is why build
				// checks that they were given; note the written keys countryID and cityID differ
				// in casing from the field names.
				writer.writeString("clientMutationId", clientMutationId);
				if (name.defined)
				{
					writer.writeString("name", name.value);
				}
				if (gender.defined)
				{
					writer.writeString("gender", gender.value);
				}
				if (year.defined)
				{
					writer.writeInt("year", year.value);
				}
				if (cityId.defined)
				{
					writer.writeInt("cityID", cityId.value);
				}
				if (month.defined)
				{
					writer.writeInt("month", month.value);
				}
				if (day.defined)
				{
					writer.writeInt("day", day.value);
				}
				writer.writeString("password", password);
			}
		};
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		// Two queries are equal only when all ten fields are equal, including the optional
		// wrappers and the password.
		if (o instanceof Query3)
		{
			Query3 that = (Query3) o;
			return countryId.equals(that.countryId)
					&& email.equals(that.email)
					&& clientMutationId.equals(that.clientMutationId)
					&& name.equals(that.name)
					&& gender.equals(that.gender)
					&& year.equals(that.year)
					&& cityId.equals(that.cityId)
					&& month.equals(that.month)
					&& day.equals(that.day)
					&& password.equals(that.password);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Two threads may both compute the hash before either sets the flag, but the fields are
		// final, so both store the same value; for example, step one turns h=1 into 1000003 and
		// XORs in countryId's hash, so a countryId hashing to 0 leaves 1000003 for the next
		// multiply.
		if (!hashCodeMemoized)
		{
			int h = 1;
			h *= 1000003;
			h ^= countryId.hashCode();
			h *= 1000003;
			h ^= email.hashCode();
			h *= 1000003;
			h ^= clientMutationId.hashCode();
			h *= 1000003;
			h ^= name.hashCode();
			h *= 1000003;
			h ^= gender.hashCode();
			h *= 1000003;
			h ^= year.hashCode();
			h *= 1000003;
			h ^= cityId.hashCode();
			h *= 1000003;
			h ^= month.hashCode();
			h *= 1000003;
			h ^= day.hashCode();
			h *= 1000003;
			h ^= password.hashCode();
			cachedHashCode = h;
			hashCodeMemoized = true;
		}
		return cachedHashCode;
	}

	public static final class Builder
	{
		public String clientMutationId;
		public String password;
		/**
		 * Optional values start absent, so a setter that is never called leaves that key out of
		 * the marshal output.
		 */
		public OptionalValue<Integer> countryId = OptionalValue.absent();
		public OptionalValue<String> email = OptionalValue.absent();
		public OptionalValue<String> name = OptionalValue.absent();
		public OptionalValue<String> gender = OptionalValue.absent();
		public OptionalValue<Integer> year = OptionalValue.absent();
		public OptionalValue<Integer> cityId = OptionalValue.absent();
		public OptionalValue<Integer> month = OptionalValue.absent();
		public OptionalValue<Integer> day = OptionalValue.absent();

		public Builder countryID(Integer val)
		{
			// Each optional setter wraps its argument with OptionalValue.fromNullable, and calling
			// it again replaces the earlier value.
			countryId = OptionalValue.fromNullable(val);
			return this;
		}

		public Builder email(String val)
		{
			email = OptionalValue.fromNullable(val);
			return this;
		}

		public Builder clientMutationId(String val)
		{
			clientMutationId = val;
			return this;
		}

		public Builder name(String val)
		{
			name = OptionalValue.fromNullable(val);
			return this;
		}

		public Builder gender(String val)
		{
			gender = OptionalValue.fromNullable(val);
			return this;
		}

		public Builder year(Integer val)
		{
			year = OptionalValue.fromNullable(val);
			return this;
		}

		public Builder cityID(Integer val)
		{
			cityId = OptionalValue.fromNullable(val);
			return this;
		}

		public Builder month(Integer val)
		{
			month = OptionalValue.fromNullable(val);
			return this;
		}

		public Builder day(Integer val)
		{
			day = OptionalValue.fromNullable(val);
			return this;
		}

		public Builder password(String val)
		{
			password = val;
			return this;
		}

		public Query3 build()
		{
			// Only the two required values are checked here; the optional ones keep whatever their
			// initializer or last setter stored.
			Checks.checkNotNull(clientMutationId, "clientMutationId == null");
			Checks.checkNotNull(password, "password == null");
			return new Query3(countryId, email, clientMutationId, name, gender, year, cityId, month, day, password);
		}
	}
}
