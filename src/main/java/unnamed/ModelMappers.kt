/*
 * Maps a UuidOperation to an OperationRequest, copying uuid and passing operation as operationId.
 */
package unnamed

fun unnamed.UuidOperation.toOperationRequest() =
    OperationRequest(uuid = this.uuid, operationId = this.operation)
