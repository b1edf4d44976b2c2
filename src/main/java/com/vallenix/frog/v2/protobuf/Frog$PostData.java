package com.vallenix.frog.v2.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EntryOrBuilder;
import unnamed.HeaderBuilder;
import unnamed.HeaderOrBuilder;
import unnamed.PostDataBuilder;
import unnamed.PostDataOrBuilder;

/**
 * Top-level message: one required Header (field 1) and a repeated Entry list (field 2). Bit 1 of
 * bitField0_ records whether head was set.
 */
public final class Frog$PostData extends GeneratedMessage implements PostDataOrBuilder {
    public static final int ENTRIES_FIELD_NUMBER = 2;
    public static final int HEAD_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    public static Parser<Frog$PostData> PARSER = new FrogPostDataParserV2();
    /**
     * The boolean constructor leaves fields unset; the static block below assigns the defaults.
     */
    private static final Frog$PostData defaultInstance = new Frog$PostData(true);
    /**
     * These memo fields are set at declaration, so every constructor starts them at -1, meaning
     * not yet computed.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public Frog$Header head_;
    public int bitField0_;
    public List<Frog$Entry> entries_;
    private final UnknownFieldSet unknownFields;

    static {
        defaultInstance.initFields();
    }

    private Frog$PostData(GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    private Frog$PostData(boolean paramBoolean) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Frog$PostData getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Frog$PostData getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Parses until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
     */
    private Frog$PostData(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;

        try {
            while (done == false) {
                int tag = inputStream.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 10 = 1<<3|2. If field 1 appears more than once, the later header is merged
                    // into the earlier one instead of replacing it.
                    case 10:
                        HeaderBuilder localHeaderBuilder = null;
                        if ((bitField0_ & 0x1) == 1) {
                            //    transform header instance back to builder.
                            localHeaderBuilder = head_.toBuilder();
                        }
                        head_ = inputStream.readMessage(Frog$Header.PARSER, extensionRegistryLite);

                        // buildPartial is used because the merged header may still lack required
                        // fields; completeness is checked later by isInitialized.
                        if (localHeaderBuilder != null) {
                            // merge the parsed header into the earlier one
                            localHeaderBuilder.mergeHeader(head_);
                            // rebuild header instance
                            head_ = localHeaderBuilder.buildPartial();
                        }
                        bitField0_ |= 1;
                        break;
                    // 18 = 2<<3|2. Bit 2 of mutable_bitField0_ records that the shared empty list
                    // was swapped for an ArrayList.
                    case 18:
                        if ((mutable_bitField0_ & 2) != 2) {
                            entries_ = new ArrayList();
                            mutable_bitField0_ |= 2;
                        }

                        entries_.add(inputStream.readMessage(Frog$Entry.PARSER, extensionRegistryLite));
                        break;
                    default:
                        // Unknown tags are kept for re-serialization. A false result ends this
                        // message.
                        if (!parseUnknownField(inputStream, localBuilder, extensionRegistryLite, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException protoe) {
            // Attaches the partly parsed data to the exception.
            throw protoe.setUnfinishedMessage(this);
        } catch (IOException localIOException) {
            throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so even an unfinished message exposes a read-only entry list.
            if ((mutable_bitField0_ & 0x2) == 2) {
                entries_ = Collections.unmodifiableList(entries_);
            }

            unknownFields = localBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Frog.getPostDataDescriptor();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return Frog.getPostDataFieldAccessorTable().ensureFieldAccessorsInitialized(Frog$PostData.class, PostDataBuilder.class);
    }


    @Override
    public Parser<Frog$PostData> getParserForType() {
        return PARSER;
    }

    /**
     * Needed because head_ is never null: when unset it holds the Header default instance.
     */
    public boolean hasHead() {
        return (bitField0_ & 0x1) == 0x01;
    }

    /**
     * Returns the Header default instance when no header was set; check hasHead first.
     */
    public Frog$Header getHead() {
        return head_;
    }

    public HeaderOrBuilder getHeadOrBuilder() {
        return head_;
    }

    /**
     * The returned list is read-only, whether it is the shared empty list or the parser-wrapped
     * list.
     */
    public List<Frog$Entry> getEntriesList() {
        return entries_;
    }

    public List<? extends EntryOrBuilder> getEntriesOrBuilderList() {
        return entries_;
    }

    public int getEntriesCount() {
        return entries_.size();
    }

    public Frog$Entry getEntries(int index) {
        return entries_.get(index);
    }

    public EntryOrBuilder getEntriesOrBuilder(int index) {
        return entries_.get(index);
    }

    private void initFields() {
        head_ = Frog$Header.getDefaultInstance();
        entries_ = Collections.emptyList();
    }

    /**
     * Cache values are -1 (unknown), 0 (incomplete) and 1 (complete). The header must be present
     * and complete, and every entry must be complete; an empty entry list passes.
     */
    @Override
    public final boolean isInitialized() {
        {
            byte b = memoizedIsInitialized;
            if (b != -1) {
                return b == 1;
            }

            if (!hasHead()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getHead().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }

            for (int i = 0; i < getEntriesCount(); ++i) {
                if (!getEntries(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

    }

    public void writeTo(CodedOutputStream paramCodedOutputStream)
            throws IOException {
        // Fills the size memo, nested header and entry sizes included, before writing.
        getSerializedSize();
        // The header is written only when set, so the default instance is never emitted.
        if ((bitField0_ & 0x1) == 1) {
            paramCodedOutputStream.writeMessage(1, head_);
        }

        // Each entry is written as its own field-2 record, in list order.
        for (int i = 0; i < entries_.size(); ++i) {
            paramCodedOutputStream.writeMessage(2, entries_.get(i));
        }


        // Unknown fields are written last, so data this class does not know survives a round trip.
        getUnknownFields().writeTo(paramCodedOutputStream);
    }

    @Override
    public int getSerializedSize() {

        // Each nested message costs tag, length varint and its own size. Example: a 9-byte header
        // gives 1 + 1 + 9 = 11.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 0x1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, head_);
        }
        for (int i = 0; i < entries_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(2, entries_.get(i));
        }

        // Unknown fields count toward the total, matching what writeTo emits.
        size = size + getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;

    }

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Frog$PostData parseFrom(ByteString paramByteString)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramByteString);
    }

    public static Frog$PostData parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }

    public static Frog$PostData parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramArrayOfByte);
    }

    public static Frog$PostData parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static Frog$PostData parseFrom(InputStream paramInputStream)
            throws IOException {
        return PARSER.parseFrom(paramInputStream);
    }

    public static Frog$PostData parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException {
        return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static Frog$PostData parseDelimitedFrom(InputStream paramInputStream)
            throws IOException {
        return PARSER.parseDelimitedFrom(paramInputStream);
    }

    public static Frog$PostData parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException {
        return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static Frog$PostData parseFrom(CodedInputStream paramCodedInputStream)
            throws IOException {
        return PARSER.parseFrom(paramCodedInputStream);
    }

    public static Frog$PostData parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException {
        return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }

    public static PostDataBuilder newBuilder() {
        return PostDataBuilder.create();
    }

    public PostDataBuilder newBuilderForType() {
        return newBuilder();
    }

    public static PostDataBuilder newBuilder(Frog$PostData paramFrog$PostData) {
        // Starts from an empty builder and merges in the given header and entries.
        return newBuilder().mergePostData(paramFrog$PostData);
    }

    public PostDataBuilder toBuilder() {
        return newBuilder(this);
    }

    protected PostDataBuilder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
        return new PostDataBuilder(paramBuilderParent, (byte) 0);
    }
}
