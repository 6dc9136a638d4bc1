package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parser base that checks parsed messages for missing required fields.
 *
 * @param <MessageType> The {@link Message2} being parsed.
 */
public abstract class AbstractParser<MessageType extends Message2>
    implements MessageParser<MessageType> {
  /**
   * Wraps the given message for reporting that it is not initialized.
   */
  public final MessageWrapper newUninitializedException(MessageType message) {
    // AbstractMessage supplies its own wrapper; any other message gets a generic one.
    if (message instanceof AbstractMessage) {
      return ((AbstractMessage) message).wrap();
    }
    return new MessageWrapper(message);
  }

  /**
   * If {@code message} is non-null and uninitialized, throws an
   * {@code InvalidMessageException}.  Otherwise, returns {@code message}.
   */
  public final MessageType checkInitialized(MessageType message)
      throws InvalidMessageException {
    // A null message passes through unchecked, which lets parseDelimitedFrom return null at end of
    // stream.
    if (message != null && !message.isInitialized()) {
      throw newUninitializedException(message)
          .toException()
          .setUnfinishedMessage(message);
    }
    return message;
  }

  public static final ExtensionRegistryLite EMPTY_REGISTRY
      = ExtensionRegistryLite.getEmptyRegistry();

  @Override 
  public MessageType parseFrom(ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidMessageException {
    // Parsing comes first and the required-field check second, so the partial message can be
    // attached to the exception.
    return checkInitialized(parsePartialFrom(data, extensionRegistry));
  }

  /**
   * Parses {@code data} as a message of this type, but does not check
   * for initialization.
   */
  public MessageType parsePartialFrom(ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidMessageException {
    try {
      CodedInputStream input = data.newCodedInput();
      MessageType message = (MessageType) parsePartialFrom(input, extensionRegistry);
      try {
        // Parsing must have stopped at the end of the data, where the last tag reads 0; otherwise
        // the exception carries the partial message.
        input.checkLastTagWas(0);
      } catch (InvalidMessageException e) {
        throw e.setUnfinishedMessage(message);
      }
      return message;
    } catch (InvalidMessageException e) {
      throw e;
    }
  }

  @Override 
  public MessageType parseFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidMessageException {
    return checkInitialized(parsePartialFrom(input, extensionRegistry));
  }

  /**
   * Parses {@code input} as a message of this type, but does not check
   * for initialization.
   */
  public MessageType parsePartialFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidMessageException {
    // Same end-of-input rule as for ByteString: the parse must stop at tag 0.
    CodedInputStream codedInput = CodedInputStream.newInstance(input);
    MessageType message = (MessageType) parsePartialFrom(codedInput, extensionRegistry);
    try {
      codedInput.checkLastTagWas(0);
    } catch (InvalidMessageException e) {
      throw e.setUnfinishedMessage(message);
    }
    return message;
  }

  @Override 
  public MessageType parseDelimitedFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidMessageException {
    // Null at end of stream is returned unchanged, since checkInitialized skips null.
    return checkInitialized(parsePartialDelimitedFrom(input, extensionRegistry));
  }

  /**
   * Parses a size-prefixed message from {@code input}, but does not check
   * for initialization. Returns null when the stream is already at its end.
   */
  public MessageType parsePartialDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidMessageException {
    int size;
    try {
      // A stream that ends before the size prefix is a clean end of input, reported as null rather
      // than as an error.
      int firstByte = input.read();
      if (firstByte == -1) {
        return null;
      }
      // The size is a varint whose first byte was already read; for example, bytes 0x96 0x01 give
      // 22 + 1 * 128 = 150.
      size = CodedInputStream.readRawVarint32(firstByte, input);
    } catch (IOException e) {
      // Read failures on the prefix become InvalidMessageException, keeping only the message text.
      throw new InvalidMessageException(e.getMessage());
    }

    // Limiting the stream to size bytes stops the parser at the message boundary and leaves the
    // rest of the stream for the next call.
    InputStream limitedInput = new AbstractMessage.AbstractBuilder.LimitedInputStream(input, size);
    return parsePartialFrom(limitedInput, extensionRegistry);
  }
}
