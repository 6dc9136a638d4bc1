/*
 * Protocol buffer message with a repeated Item field (number 1), an optional int32 index (number
 * 2), and any unknown fields met while parsing. Messages come either from the static parser, which
 * runs the streaming constructor, or from ItemListBuilder, whose buildPartial creates an empty
 * message and fills it through the static setters. Serialized size and the initialized check are
 * each computed once and cached, which relies on the message not changing after it is built.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends GeneratedMessage implements ItemListMessageOrBuilder {
    /**
     * Bit 0 (value 1) is set when index was present, either on the wire or in the builder;
     * hasIndex and both writers test it.
     */
    public int bitField;
    public int index;
    public List<Item> items;
    /**
     * Three-state cache for isInitialized: -1 means not yet checked, 0 false, 1 true.
     */
    public byte memoizedIsInitialized;
    /**
     * Stays -1 until getSerializedSize first runs.
     */
    public int memoizedSerializedSize;
    public static Parser<ItemListMessage> parser;
    public final UnknownFieldSet unknownFields;
    public static final ItemListMessage defaultInstance;

    static {
        parser = new AbstractParser<ItemListMessage>() {
            @Override
            public ItemListMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ItemListMessage(input, extensionRegistry, null);
            }
        };
        // The default instance skips the parsing path, so initFields must run to give it an empty
        // item list and index -1.
        defaultInstance = new ItemListMessage(true);
        defaultInstance.initFields();
    }

    /**
     * These static accessors let ItemListBuilder read and set the fields of a message it is
     * building or merging.
     */
    public static List itemsOf(ItemListMessage itemListMessage) {
        return itemListMessage.items;
    }

    public static List setItems(ItemListMessage itemListMessage, List list) {
        itemListMessage.items = list;
        return list;
    }

    public static int setIndex(ItemListMessage itemListMessage, int value) {
        itemListMessage.index = value;
        return value;
    }

    public static int setBitField(ItemListMessage itemListMessage, int value) {
        itemListMessage.bitField = value;
        return value;
    }

    public static UnknownFieldSet unknownFieldsOf(ItemListMessage itemListMessage) {
        return itemListMessage.unknownFields;
    }

    public static ItemListMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static ItemListBuilder newBuilder() {
        return ItemListBuilder.newBuilder();
    }

    public static ItemListBuilder newBuilderFrom(ItemListMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public ItemListBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public ItemListBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Called for its side effect of computing and caching sizes before any bytes are written.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, this.items.get(i));
        }
        // Index is written only when set, so a message built without it serializes with no field
        // 2.
        if ((this.bitField & 1) == 1) {
            output.writeInt32(2, this.index);
        }
        // Unknown fields are appended after the known ones.
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public Parser<ItemListMessage> getParserForType() {
        return parser;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // Example: one item with a 3-byte body and index 5 give 1 tag + 1 length + 3 body = 5,
        // plus 1 tag + 1 value = 2, so 7 plus the size of the unknown fields.
        if (size != -1) {
            return size;
        }
        int serializedSize = 0;
        for (int i = 0; i < this.items.size(); i++) {
            serializedSize += CodedOutputStream.computeMessageSize(1, this.items.get(i));
        }
        if ((this.bitField & 1) == 1) {
            serializedSize += CodedOutputStream.computeInt32Size(2, this.index);
        }
        int totalSize = serializedSize + this.unknownFields.size();
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // Only items can be uninitialized; index is optional and never makes this false.
        for (int i = 0; i < getItemCount(); i++) {
            if (!getItem(i).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public int getIndex() {
        return this.index;
    }

    public Item getItem(int index) {
        return this.items.get(index);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public List<Item> getItemList() {
        return this.items;
    }

    public boolean hasIndex() {
        return (this.bitField & 1) == 1;
    }

    public final void initFields() {
        // Defaults are no items and index -1, which getIndex returns while hasIndex is false.
        this.items = Collections.emptyList();
        this.index = -1;
    }

    public ItemListMessage(GeneratedMessage.BuilderParent builder, ProtoAccessMarker marker) {
        this(builder);
    }

    /**
     * The fields other than unknownFields are left for buildPartial to set through the static
     * setters.
     */
    public ItemListMessage(GeneratedMessage.BuilderParent builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    public ItemListMessage(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    public ItemListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ProtoAccessMarker marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public ItemListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsBuilder, 1);
        boolean done = false;
        // Bit 0 marks that items was replaced by a new ArrayList, which must be wrapped as
        // unmodifiable once parsing stops.
        int mutable_bitField0_ = 0;
        while (!done) {
            try {
                try {
                    // Tag 0 means end of input. Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a
                    // length-delimited Item; tag 16 is field 2 with wire type 0 (2 << 3), a varint
                    // index.
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.items = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            this.items.add(input.readMessage(Item.parser, extensionRegistry));
                        } else if (tag != 16) {
                            // Any other tag is kept as an unknown field; parseUnknownField
                            // returning false ends the loop.
                            if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            this.bitField |= 1;
                            this.index = input.readInt32();
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Errors carry this partly parsed message, which mergeFrom(CodedInputStream)
                    // merges before rethrowing.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable failure) {
                // Even on failure the list is frozen and the unknown fields are stored, so the
                // unfinished message attached to the exception is in a usable state.
                if ((mutable_bitField0_ & 1) == 1) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException ignored) {
                } catch (Throwable flushFailure) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    throw flushFailure;
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                throw failure;
            }
        }
        if ((mutable_bitField0_ & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
        }
        try {
            unknownFieldsCodedOutput.flush();
        } catch (IOException ignored) {
        } catch (Throwable flushFailure) {
            this.unknownFields = unknownFieldsBuilder.build();
            throw flushFailure;
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
    }

    /**
     * Mutable builder. Bit 0 of its bitField means items is a private ArrayList it may change in
     * place; bit 1 (value 2) means setIndex was called.
     */
    public static final class ItemListBuilder extends GeneratedMessage.BuilderParent<ItemListMessage, ItemListBuilder> implements ItemListMessageOrBuilder {
        public int bitField;
        public int index;
        public List<Item> items;

        public ItemListBuilder() {
            this.items = Collections.emptyList();
            this.index = -1;
            maybeForceBuilderInitialization();
        }

        public static ItemListBuilder newBuilder() {
            return create();
        }

        public static ItemListBuilder create() {
            return new ItemListBuilder();
        }

        @Override
        public ItemListBuilder clone() {
            // buildPartial freezes this builder's list and the clone adopts that same list, so a
            // later merge into either builder copies it before adding.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public ItemListMessage build() {
            ItemListMessage result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            // build rejects a message with any uninitialized item; buildPartial performs no such
            // check.
            throw BaseMessage.Builder.newUninitializedException(result);
        }

        public ItemListMessage buildPartial() {
            ItemListMessage result = new ItemListMessage(this, null);
            int from_bitField0_ = this.bitField;
            if ((from_bitField0_ & 1) == 1) {
                // The message receives the list as unmodifiable and the builder drops its
                // ownership bit, so the builder copies before its next change instead of altering
                // the built message.
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -2;
            }
            ItemListMessage.setItems(result, this.items);
            // Builder bit 1 (value 2) maps to message bit 0 (value 1): a builder bitField of 3
            // gives a message bitField of 1, and one of 1 gives 0.
            int to_bitField0_ = ((from_bitField0_ & 2) != 2 ? 0 : 1) == 1 ? 0 | 1 : 0;
            ItemListMessage.setIndex(result, this.index);
            ItemListMessage.setBitField(result, to_bitField0_);
            return result;
        }

        @Override
        public ItemListBuilder mergeFrom(ItemListMessage other) {
            // Merging the default instance changes nothing.
            if (other == ItemListMessage.getDefaultInstance()) {
                return this;
            }
            if (!ItemListMessage.itemsOf(other).isEmpty()) {
                if (this.items.isEmpty()) {
                    // An empty list adopts the other message's list without copying; clearing bit
                    // 0 makes ensureItemsIsMutable copy it before any later addition.
                    this.items = ItemListMessage.itemsOf(other);
                    this.bitField &= -2;
                } else {
                    ensureItemsIsMutable();
                    this.items.addAll(ItemListMessage.itemsOf(other));
                }
            }
            // Index is merged only when the other message has it set, and then it overwrites this
            // builder's value.
            if (other.hasIndex()) {
                setIndex(other.getIndex());
            }
            mergeUnknownFields(getUnknownFields().concat(ItemListMessage.unknownFieldsOf(other)));
            return this;
        }

        @Override
        public ItemListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ItemListMessage parsedMessage = null;
            ItemListMessage completeMessage;
            try {
                try {
                    completeMessage = ItemListMessage.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ItemListMessage) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable failure) {
                // When parsing fails, whatever was read before the error is still merged, and the
                // error is then rethrown.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw failure;
            }
            if (completeMessage != null) {
                mergeFrom(completeMessage);
            }
            return this;
        }

        public final void ensureItemsIsMutable() {
            // Copies at most once while the builder owns the list: after the copy bit 0 is set,
            // and later calls keep the same list.
            if ((this.bitField & 1) != 1) {
                this.items = new ArrayList(this.items);
                this.bitField |= 1;
            }
        }

        public ItemListBuilder setIndex(int value) {
            this.bitField |= 2;
            this.index = value;
            return this;
        }

        public final void maybeForceBuilderInitialization() {
        }
    }
}
