// Stand-in for protobuf-lite's GeneratedMessageLite.MethodToInvoke (shaded copy, not served under this name).
package unnamed;

public enum MessageOperation {
    NEW_MUTABLE_INSTANCE, NEW_BUILDER, BUILD_MESSAGE_INFO, GET_DEFAULT_INSTANCE, GET_PARSER,
    GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED
}
