/*
 * Function object that returns a new empty LinkedList on each call; CommunicationService uses it
 * to build its task queue.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask
import java.util.LinkedList

object TaskQueueFactory: () -> LinkedList<BleCommunicationTask> {
    override fun invoke(): LinkedList<BleCommunicationTask> {
        return LinkedList()
    }
}
