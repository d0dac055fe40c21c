/*
 * Component interface exposing the set of tasks built from its three modules.
 */
package app.di2;

import app.task.Task;

import dagger.Component;

import java.util.Set;

import javax.inject.Singleton;

@Component(modules = {TaskModule.class, AppModule.class, ContextModule.class})
@Singleton
public interface TaskComponent {
    Set<Task> getTasks();
}
