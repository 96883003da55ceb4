package com.garlevel.runner.model;

/**
 * A shape with its own drawing and behaviour (Coin, Fire). The level file names it by class id
 * and each placement gets its own instance.
 */
public abstract class CustomShape extends Shape {
}
