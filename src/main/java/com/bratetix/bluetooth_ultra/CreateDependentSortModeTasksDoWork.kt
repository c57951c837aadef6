/*
 * Builds and queues the task chain that writes address-book sort changes, starting from the sort
 * requests the manager derives from the session, the current address-book items and the requested
 * rows. For two requests the queue gets update, notify, update, notify, sort-mode read-back, an
 * optional unlock and a final notification. The list is queued in one call, then the originating
 * task is completed; nothing happens when the service has no manager.
 */
package com.bratetix.bluetooth_ultra

import com.bratetix.bluetooth_ultra.statemachine.BleCommunicationTask

internal class CreateDependentSortModeTasksDoWork (
    private val service: CommunicationService,
    private val tasks: CommunicationService.CreateDependentSortModeTasks<*>
) {
    suspend fun execute() {
        service.bleManager?.let { manager ->
            val sortingTasks = mutableListOf<BleCommunicationTask>()
            // One update task per sort request, each followed by a progress notification
            manager.updateAddressbookSortRequest(service.mSessionId, service.mAddressbookItems, tasks.rows).forEach {
                sortingTasks += service.UpdateAddressbookSortModeTask(it)
                sortingTasks += service.AddressbookNotifyTask("com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_IN_PROGRESS")
            }

            // Then read back the sort mode, unlock and send the final notification
            val dependentTasks = mutableListOf<BleCommunicationTask>()
            dependentTasks += sortingTasks
            dependentTasks += service.getAddressbookSortModeTask
            // addUnlockTask may return null, in which case no unlock step is queued.
            service.addUnlockTask()?.let {
                dependentTasks += it
            }
            // The override flag picks the final broadcast: delete-and-update when set, plain
            // update otherwise.
            dependentTasks += service.AddressbookNotifyTask(
                if (tasks.override) "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_DELETE_AND_UPDATE"
                else "com.bratetix.bluetooth.BROADCAST_ADDRESSBOOK_OPERATION_UPDATE"
            )
            service.addToQueue(dependentTasks)

            // The originating task completes as soon as the list is queued, not after the queued
            // tasks finish.
            tasks.onComplete("")
        }
    }
}

/**
 * Suspending entry point that runs a one-off executor for the given task.
 */
internal suspend fun createDependentSortModeTasksWork(service: CommunicationService, task: CommunicationService.CreateDependentSortModeTasks<*>) =
    CreateDependentSortModeTasksDoWork(service, task).execute()
