package unnamed;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/** The accounts API's list of countries, in the server's order. */
public final class CountriesQuery extends OperationDefaults<CountriesQuery.Data, CountriesQuery.Data, Operation.Variables> implements Query<CountriesQuery.Data, CountriesQuery.Data, Operation.Variables> {
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query Countries {\n  countries {\n    __typename\n    id\n    name\n  }\n}");
    public static final OperationName OPERATION_NAME = () -> "Countries";

    public static Builder builder() {
        return new Builder();
    }

    @Override public String queryDocument() { return QUERY_DOCUMENT; }
    @Override public String operationId() { return "Countries"; }
    @Override public OperationName name() { return OPERATION_NAME; }
    @Override public Operation.Variables variables() { return Operation.EMPTY_VARIABLES; }
    @Override public Data wrapData(Data data) { return data; }
    @Override public ResponseFieldMapper<Data> responseFieldMapper() { return new Data.Mapper(); }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters adapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, adapters);
    }

    public static final class Builder {
        public CountriesQuery build() {
            return new CountriesQuery();
        }
    }

    public static class Data implements Operation.Data {
        static final ResponseField[] FIELDS = {
            ResponseField.forList("countries", "countries", null, true, Collections.emptyList())
        };
        public final List<Country> countries;

        public Data(List<Country> countries) {
            this.countries = countries;
        }

        public List<Country> countries() {
            return countries;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return writer -> writer.writeList(FIELDS[0], countries, (items, listWriter) -> {
                for (Country country : items) listWriter.writeObject(country.marshaller());
            });
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            @Override
            public Data map(ResponseReader reader) {
                Country.Mapper countryMapper = new Country.Mapper();
                return new Data(reader.readList(FIELDS[0], (ResponseReader.ListReader<Country>) item ->
                        item.readObject((ResponseReader.ObjectReader<Country>) countryMapper::map)));
            }
        }
    }

    public static class Country {
        static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forInt("id", "id", null, false, Collections.emptyList()),
            ResponseField.forString("name", "name", null, false, Collections.emptyList())
        };
        public final String typename;
        public final int id;
        public final String name;

        public Country(String typename, int id, String name) {
            this.typename = typename;
            this.id = id;
            this.name = name;
        }

        public int id() {
            return id;
        }

        public String name() {
            return name;
        }

        public ResponseFieldMarshaller marshaller() {
            return writer -> {
                writer.writeString(FIELDS[0], typename);
                writer.writeInt(FIELDS[1], id);
                writer.writeString(FIELDS[2], name);
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Country> {
            @Override
            public Country map(ResponseReader reader) {
                return new Country(reader.readString(FIELDS[0]), reader.readInt(FIELDS[1]), reader.readString(FIELDS[2]));
            }
        }
    }
}
