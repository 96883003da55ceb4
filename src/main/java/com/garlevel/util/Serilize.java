package com.garlevel.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * Writes and reads Integer, Boolean, String, Vector and Serilizable values, each behind a type
 * tag. A subclass builds Serilizable objects by class code when they are read back.
 */
public abstract class Serilize
{
	private static final int INTEGER = 0, BOOLEAN = 1, STRING = 2, VECTOR = 3, OBJECT = 4;

	public abstract Serilizable getClassObject(int classcode, int objectID, int additionalData);

	public static void serialize(Object value, OutputStream os) throws IOException
	{
		DataOutputStream out = new DataOutputStream(os);
		if (value instanceof Integer)
		{
			out.writeByte(INTEGER);
			out.writeInt((Integer) value);
		}
		else if (value instanceof Boolean)
		{
			out.writeByte(BOOLEAN);
			out.writeBoolean((Boolean) value);
		}
		else if (value instanceof String)
		{
			out.writeByte(STRING);
			out.writeUTF((String) value);
		}
		else if (value instanceof Vector)
		{
			Vector<?> vector = (Vector<?>) value;
			out.writeByte(VECTOR);
			out.writeInt(vector.size());
			for (Object element : vector)
			{
				serialize(element, out);
			}
		}
		else
		{
			Serilizable object = (Serilizable) value;
			out.writeByte(OBJECT);
			out.writeInt(object.getClassCode());
			object.serialize(out);
		}
		out.flush();
	}

	/**
	 * factory builds the Serilizable objects; it may be null when none are stored.
	 */
	public static Object deserialize(InputStream is, Serilize factory) throws IOException
	{
		DataInputStream in = new DataInputStream(is);
		switch (in.readByte())
		{
		case INTEGER:
			return in.readInt();
		case BOOLEAN:
			return in.readBoolean();
		case STRING:
			return in.readUTF();
		case VECTOR:
			int size = in.readInt();
			Vector<Object> vector = new Vector<Object>(size);
			for (int i = 0; i < size; i++)
			{
				vector.addElement(deserialize(in, factory));
			}
			return vector;
		default:
			Serilizable object = factory.getClassObject(in.readInt(), 0, 0);
			object.deserialize(in);
			return object;
		}
	}
}
