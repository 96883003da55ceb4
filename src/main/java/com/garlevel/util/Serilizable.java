package com.garlevel.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An object that Serilize can store; getClassCode names it to Serilize.getClassObject.
 */
public interface Serilizable
{
	int getClassCode();

	void serialize(DataOutputStream out) throws IOException;

	void deserialize(DataInputStream in) throws IOException;
}
