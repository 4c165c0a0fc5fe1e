/*
 * Extension schema that accepts only ExtendableLiteMessage objects and writes a message by passing
 * it, with the library version, to the writer's writeEntry.
 */
package unnamed;

/**
 * Schema for {@link ExtendableLiteMessage} instances.
 */
public final class MessageSchema extends ExtensionSchemaBase
{
@Override
public final ExtensionFields getValue(Object obj){
	ExtensionFields extensions = ((ExtendableLiteMessage)obj).extensions;
	throw null;
}

@Override
public final ExtensionFields getMessage(Object obj){
	ExtendableLiteMessage message = (ExtendableLiteMessage)obj;
	throw null;
}

@Override
public final void write(OutputWriter writer, SchemaMessage message, int libraryVersion)
{
	writer.writeEntry(message, libraryVersion);
}

@Override
public final void setValue(Object obj)
{
	ExtensionFields extensions = ((ExtendableLiteMessage)obj).extensions;
	throw null;
}

@Override
public final boolean isSupported(SchemaMessage options)
{
	// Any other type yields false, and so does null, because instanceof is false for null.
	return options instanceof ExtendableLiteMessage;
}
}
