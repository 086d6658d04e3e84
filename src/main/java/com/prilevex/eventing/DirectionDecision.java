package com.prilevex.eventing;

/**
 * A view's answer to a detected drag: Discard never takes it, Accept takes it when nothing
 * stronger does, Claim takes it over any view that only accepts.
 */
public enum DirectionDecision {
	Discard,
	Accept,
	Claim,
}
