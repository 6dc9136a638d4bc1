/*
 * Null-returning wrappers around extension reads on ExtendableProto, which check presence or count
 * before calling getExtension.
 */
package unnamed

public inline fun <M : ProtoMessageBase.ExtendableProto<M>, T> ProtoMessageBase.ExtendableProto<M>.getExtensionOrNull(
    extension: ProtoMessageBase.ProtoExtension<M, T>,
): T? = if (hasExtension(extension)) getExtension(extension) else null

/**
 * Only the count is compared: index 2 with a count of 2 gives null.
 */
public inline fun <M : ProtoMessageBase.ExtendableProto<M>, T> ProtoMessageBase.ExtendableProto<M>.getRepeatedExtensionOrNull(
    extension: ProtoMessageBase.ProtoExtension<M, List<T>>,
    index: Int,
): T? = if (index < getExtensionCount(extension)) getExtension(extension, index) else null
