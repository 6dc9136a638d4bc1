package unnamed;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;

/** Input of the accounts API; fields left null are not sent. */
public final class UpdateUserInput implements InputType {
    public final String email;
    public final Integer cityId;
    public final Integer countryId;
    public final String name;
    public final Integer day;
    public final Integer month;
    public final Integer year;
    public final String password;
    public final String clientMutationId;

    public UpdateUserInput(String email, Integer cityId, Integer countryId, String name, Integer day, Integer month, Integer year, String password, String clientMutationId) {
        this.email = email;
        this.cityId = cityId;
        this.countryId = countryId;
        this.name = name;
        this.day = day;
        this.month = month;
        this.year = year;
        this.password = password;
        this.clientMutationId = clientMutationId;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return writer -> {
            if (email != null) writer.writeString("email", email);
            if (cityId != null) writer.writeInt("cityId", cityId);
            if (countryId != null) writer.writeInt("countryId", countryId);
            if (name != null) writer.writeString("name", name);
            if (day != null) writer.writeInt("day", day);
            if (month != null) writer.writeInt("month", month);
            if (year != null) writer.writeInt("year", year);
            if (password != null) writer.writeString("password", password);
            if (clientMutationId != null) writer.writeString("clientMutationId", clientMutationId);
        };
    }

    public static final class Builder {
        private String email;
        private Integer cityId;
        private Integer countryId;
        private String name;
        private Integer day;
        private Integer month;
        private Integer year;
        private String password;
        private String clientMutationId;

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setCityId(Integer cityId) {
            this.cityId = cityId;
            return this;
        }

        public Builder setCountryId(Integer countryId) {
            this.countryId = countryId;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDay(Integer day) {
            this.day = day;
            return this;
        }

        public Builder setMonth(Integer month) {
            this.month = month;
            return this;
        }

        public Builder setYear(Integer year) {
            this.year = year;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setClientMutationId(String clientMutationId) {
            this.clientMutationId = clientMutationId;
            return this;
        }

        public UpdateUserInput build() {
            Utils.checkNotNull(clientMutationId, "clientMutationId == null");
            return new UpdateUserInput(email, cityId, countryId, name, day, month, year, password, clientMutationId);
        }
    }
}
